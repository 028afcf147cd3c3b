/*
 * Holds the views of the unlimited-streaks unlock screen as typed properties. The caller passes
 * every view and nothing is looked up here, so whoever builds it must supply the matching views.
 */
package com.obrafen.mercury.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

class FragmentUnlockUnlimitedStreaksBinding(
    private val rootView: ConstraintLayout,
    val box: View,
    val cancelButton: ImageView,
    val friendsInvitedProgressBar: ProgressBar,
    val friendsJoinedTotal: TextView,
    val giftIcon: View,
    val numberOfFriendsJoined: TextView,
    val sendInviteButton: Button
) : ViewBinding {
    /**
     * Returns the root typed as ConstraintLayout, so callers need no cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
