/*
 * Binds the notifications screen, which splits notifications across three lists: new, invites and
 * read. The three recyclers override NotificationsBinding, so shared code can fill them without
 * knowing this layout. The labels and the back arrow belong to this screen only. bind requires the
 * root to be a LinearLayout.
 */
package com.obrafen.mercury.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.iamstreaking.streaking.R
import databinding.NotificationsBinding
import h6.ViewBindingUtils.requireChildViewById

class FragmentNotificationBinding(
    private val rootView: LinearLayout,
    val backArrow: View,
    val newLabel: View,
    override val newNotificationRecycler: RecyclerView,
    val inviteLabel: View,
    override val inviteNotificationRecycler: RecyclerView,
    override val readNotificationRecycler: RecyclerView
) : NotificationsBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentNotificationBinding(view as LinearLayout, requireChildViewById(R.id.back_arrow, view),
            requireChildViewById(R.id.new_label, view), requireChildViewById(R.id.new_notification_recycler, view),
            requireChildViewById(R.id.invite_label, view), requireChildViewById(R.id.invite_notification_recycler, view),
            requireChildViewById(R.id.read_notification_recycler, view))
    }
}
