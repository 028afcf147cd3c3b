/*
 * A binding that offers two recycler views, one for followers and one for all streakers.
 */
package layouts

import androidx.recyclerview.widget.RecyclerView
import ui.BindingHolder

interface InviteMembersBinding : BindingHolder {
    val followersRecyclerView: RecyclerView
    val allStreakersRecycler: RecyclerView
}
