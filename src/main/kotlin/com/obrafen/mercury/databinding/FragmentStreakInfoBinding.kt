/*
 * Binds the streak detail screen: the streak name, total completions, frequency text and owner
 * username, with back, edit, share and invite buttons. The root stays a plain View and is not
 * cast, so bind accepts any root type. Children are looked up by id and passed in constructor
 * order.
 */
package com.obrafen.mercury.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById

class FragmentStreakInfoBinding(
    private val rootView: View,
    val backArrow: View,
    val editStreakButton: View,
    val shareButton: View,
    val streakInviteButton: View,
    val streakName: TextView,
    val totalCompletions: TextView,
    val frequencyText: TextView,
    val username: TextView
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentStreakInfoBinding(view, requireChildViewById(R.id.back_arrow, view),
            requireChildViewById(R.id.edit_streak_button, view), requireChildViewById(R.id.share_button, view),
            requireChildViewById(R.id.streak_invite_button, view), requireChildViewById(R.id.streak_name, view),
            requireChildViewById(R.id.total_completions, view), requireChildViewById(R.id.frequency_text, view),
            requireChildViewById(R.id.username, view))
    }
}
