/*
 * Declares three notification lists (new, read and invites) that a BindingHolder of this kind must
 * expose.
 */
package databinding

import androidx.recyclerview.widget.RecyclerView
import ui.BindingHolder

interface NotificationsBinding : BindingHolder {
    val newNotificationRecycler: RecyclerView
    val readNotificationRecycler: RecyclerView
    val inviteNotificationRecycler: RecyclerView
}
