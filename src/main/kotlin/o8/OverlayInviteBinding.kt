/*
 * Gives typed access to the invite overlay: a back arrow, two labels, a selected view, a search
 * bar, a done button and two lists. The followers list and the all-streakers list also fulfil
 * InviteMembersBinding, so code written against that interface can drive this overlay.
 */
package o8

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById
import layouts.InviteMembersBinding

class OverlayInviteBinding(
    private val rootView: ConstraintLayout,
    val backArrow: View,
    val followerLabel: TextView,
    val streakersLabel: TextView,
    val selected: View,
    val searchBar: SearchView,
    val doneButton: View,
    override val followersRecyclerView: RecyclerView,
    override val allStreakersRecycler: RecyclerView
) : InviteMembersBinding {
    override fun getRoot() = rootView

    companion object {
        /**
         * The root must be a ConstraintLayout; any other view makes the cast in bind throw
         * ClassCastException.
         */
        @JvmStatic
        fun bind(view: View) = OverlayInviteBinding(
            view as ConstraintLayout, requireChildViewById(R.id.back_arrow, view), requireChildViewById(R.id.follower_label, view),
            requireChildViewById(R.id.streakers_label, view), requireChildViewById(R.id.selected, view),
            requireChildViewById(R.id.search_bar, view), requireChildViewById(R.id.done_button, view),
            requireChildViewById(R.id.followers_recycler_view, view), requireChildViewById(R.id.all_streakers_recycler, view)
        )
    }
}
