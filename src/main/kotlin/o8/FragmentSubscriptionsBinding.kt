package o8

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ui.BindingHolder

/** The profile's post and following lists, as their view models see them. */
interface FragmentSubscriptionsBinding : BindingHolder {
    val recentPostRecyclerView: RecyclerView
    val fullscreenRecentPostRecyclerView: RecyclerView
    val exitFullscreenButton: View
    val expandButton: View
    val loadMoreButton: View
    val followingList: RecyclerView
    val followButton: View
    val collapseButton: View
}
