/*
 * Binds the profile screen, including a nested block-user overlay, and serves it to code written
 * against either subscriptions interface. The same views back the shared-streak, follower and
 * following lists and the recent-post views. This package's interface supplies four of the
 * overridden members; the other override properties come from the second interface. bind looks up
 * every view by id under the root and hands them to the constructor in its parameter order.
 */
package com.obrafen.mercury.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById

/** The profile screen; its view models see it as the two subscriptions bindings. */
class ReworkFragmentProfileBinding(
    private val rootView: View,
    val blockUserConfirmationOverlay: OverlayBlockUserBinding,
    val followText: TextView,
    val postsLabel: TextView,
    val streaksLabel: TextView,
    val backButton: View,
    val editText: View,
    val reportIcon: View,
    override val loadMoreButton: View,
    val numberFollowingText: TextView,
    val followingText: View,
    val numberFollowersText: TextView,
    val filterLayout: ConstraintLayout,
    val selected: View,
    override val recentPostRecyclerView: RecyclerView,
    override val fullscreenRecentPostRecyclerView: RecyclerView,
    override val sharedStreaksRecyclerView: RecyclerView,
    val verifyButton: View,
    val verifyStatus: View,
    val usableBackground: View,
    override val exitFullscreenButton: View,
    override val expandButton: View,
    override val followingList: RecyclerView,
    override val followButton: View,
    override val collapseButton: View,
    override val followerList: RecyclerView,
    override val inviteButton: View,
    override val manageButton: View
) : FragmentSubscriptionsBinding, o8.FragmentSubscriptionsBinding {
    /**
     * Returns the view that was handed to bind.
     */
    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): ReworkFragmentProfileBinding {
            // Each find takes its type from the parameter it fills: filterLayout becomes a
            // ConstraintLayout, the lists become RecyclerViews, and the rest become TextView or
            // View.
            fun <T : View> find(id: Int): T = requireChildViewById(id, view)
            // The block-user overlay is found first and bound on its own, so its buttons are
            // looked up inside that overlay. Argument order must match the constructor: the
            // recent-post, fullscreen recent-post and shared-streak lists sit side by side with
            // one type, so swapping them compiles and only shows at runtime.
            return ReworkFragmentProfileBinding(
            view,
            OverlayBlockUserBinding.bind(find(R.id.block_user_confirmation_overlay)),
            find(R.id.follow_text),
            find(R.id.posts_label),
            find(R.id.streaks_label),
            find(R.id.back_button),
            find(R.id.edit_text),
            find(R.id.report_icon),
            find(R.id.load_more_button),
            find(R.id.number_following_text),
            find(R.id.following_text),
            find(R.id.number_followers_text),
            find(R.id.filter_layout),
            find(R.id.selected),
            find(R.id.recent_post_recycler_view),
            find(R.id.fullscreen_recent_post_recycler_view),
            find(R.id.shared_streaks_recycler_view),
            find(R.id.verify_button),
            find(R.id.verify_status),
            find(R.id.usable_background),
            find(R.id.exit_fullscreen_button),
            find(R.id.expand_button),
            find(R.id.following_list),
            find(R.id.follow_button),
            find(R.id.collapse_button),
            find(R.id.follower_list),
            find(R.id.invite_button),
            find(R.id.manage_button)
            )
        }
    }
}
