/*
 * Tests the profile screen against a server where ana has 21 posts on Run, two followers and one
 * follow. open navigates to the profile, passing an id argument only when one is given, so null
 * means the signed-in user's own profile. It then idles and returns the binding. visible turns
 * views into visibility flags so several can be checked in one assertion. The tests cover the own
 * profile (paging, fullscreen, shared streaks, follow lists), the fullscreen card actions, and
 * another user's profile.
 */
package com.obrafen.mercury.mainpages.profile.fragments

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.iamstreaking.streaking.R
import com.obrafen.mercury.Screens
import com.obrafen.mercury.databinding.ReworkFragmentProfileBinding
import com.obrafen.mercury.mainpages.feed.fragments.RepliesFragment
import com.obrafen.mercury.mainpages.profile.viewmodels.ProfilePostViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {
    /** ana (1) has 21 posts on her streak Run (bea likes and answers the newest) and is followed by bea (2) and cid (3); she follows bea. */
    private val screens = Screens(
        """{"users":[{"id":1,"username":"ana"},{"id":2,"username":"bea"},{"id":3,"username":"cid"}],
           "posts":[${(1..21).joinToString(",") { """{"id":$it,"userId":1,"streakId":1,"text":"post $it"}""" }},{"id":30,"userId":2,"text":"hi"}],
           "streaks":[{"id":1,"userId":1,"name":"Run","lastPeriod":{"cumulativeTotal":4}},{"id":2,"userId":2,"name":"Swim"}],
           "likes":[{"postId":21,"userId":2}],"replies":[{"id":1,"postId":21,"userId":2,"text":"Nice"}],
           "subscriptions":[{"userId":1,"followerId":2,"username":"bea"},{"userId":1,"followerId":3,"username":"cid"},{"userId":2,"followerId":1,"username":"ana"}]}""", 1
    )

    private fun open(id: Int? = null): ReworkFragmentProfileBinding {
        screens.nav.navigate(R.id.profileFragment, id?.let { bundleOf("id" to it) })
        screens.idle()
        return (screens.fragment as ProfileFragment).binding
    }

    private fun visible(vararg views: View) = views.map { it.visibility == View.VISIBLE }

    @Test
    fun ownProfileShowsPagedPostsFullscreenSharedStreaksAndFollows() = with(open()) {
        // On her own profile ana sees edit and verify, but not follow or report.
        assertEquals(listOf(true, true, false, false), visible(editText, verifyButton, followText, reportIcon))
        // Subscriptions list followed userId with followerId: ana has 2 followers (bea, cid) and
        // follows 1 (bea).
        assertEquals(listOf("2", "1"), listOf(numberFollowersText.text.toString(), numberFollowingText.text.toString()))
        // The first page holds 20 of the 21 posts, newest first, so row 0 is post 21.
        assertEquals(20, recentPostRecyclerView.adapter!!.itemCount)
        // Row 0 shows author, More, streak name, cumulativeTotal 4 with "days", the text, and then
        // its one like and one reply from bea.
        assertEquals(listOf("ana", "More", "Run", "4", "days", "post 21", "1", "1"), screens.texts(recentPostRecyclerView.getChildAt(0)).take(8))
        assertEquals(listOf(true), visible(loadMoreButton))
        // Loading more brings in the 21st post for both lists and hides the button, since nothing
        // is left to load.
        screens.click(R.id.load_more_button)
        assertEquals(listOf(21, 21), listOf(recentPostRecyclerView.adapter!!.itemCount, fullscreenRecentPostRecyclerView.adapter!!.itemCount))
        assertEquals(listOf(false), visible(loadMoreButton))

        // Tapping a post, or the expand button below, swaps the list for the fullscreen view with
        // its exit button.
        recentPostRecyclerView.getChildAt(2).performClick()
        assertEquals(listOf(false, true, true), visible(recentPostRecyclerView, fullscreenRecentPostRecyclerView, exitFullscreenButton))
        screens.click(R.id.exit_fullscreen_button)
        assertEquals(listOf(true, false, false), visible(recentPostRecyclerView, fullscreenRecentPostRecyclerView, exitFullscreenButton))
        screens.click(R.id.expand_button)
        assertEquals(listOf(false, true), visible(recentPostRecyclerView, fullscreenRecentPostRecyclerView))
        screens.click(R.id.exit_fullscreen_button)

        // The streaks label replaces the posts with shared streaks. Only ana's Run is listed, not
        // bea's Swim.
        screens.click(R.id.streaks_label)
        assertEquals(listOf(false, true), visible(recentPostRecyclerView, sharedStreaksRecyclerView))
        assertEquals(listOf("Run"), screens.texts(sharedStreaksRecyclerView).filter { it == "Run" || it == "Swim" })

        // follow_button opens the following list (bea), collapse hides it, and manage shows the
        // followers bea and cid.
        screens.click(R.id.follow_button)
        assertEquals(listOf("bea"), screens.texts(followingList))
        screens.click(R.id.collapse_button)
        assertEquals(listOf(false), visible(followingList))
        screens.click(R.id.manage_button)
        assertEquals(listOf("bea", "cid"), screens.texts(followerList))
        // Tapping cid's row opens his profile with id 3, which shows follow text instead of edit.
        followerList.getChildAt(1).performClick()
        screens.idle()
        assertEquals(3, screens.nav.currentBackStackEntry!!.arguments!!.getInt("id"))
        assertEquals(listOf(false, true), (screens.fragment as ProfileFragment).binding.let { visible(it.editText, it.followText) })

        // Back on her own profile, the list is reloaded to the first page of 20 rather than the 21
        // loaded before.
        screens.nav.popBackStack()
        screens.idle()
        with((screens.fragment as ProfileFragment).binding) {
            assertEquals(20, recentPostRecyclerView.adapter!!.itemCount)
            screens.click(R.id.streaks_label)
            // Tapping her own shared streak opens streakingInfoFragment for streak 1.
            sharedStreaksRecyclerView.getChildAt(0).performClick()
        }
        screens.idle()
        assertEquals(listOf(R.id.streakingInfoFragment, 1), screens.nav.currentBackStackEntry!!.let { listOf(it.destination.id, it.arguments!!.getInt("streakId")) })
    }

    @Test
    fun fullscreenCardsLikeReportShareDeleteRetryAndOpenReplies() = with(open()) {
        val calls = mutableListOf<String>()
        // The view model is scoped to the profile fragment, so replacing its callbacks records
        // each fullscreen open and close.
        with(ViewModelProvider(screens.fragment)[ProfilePostViewModel::class.java]) {
            onOpenFullscreen = { calls += "open" }
            onCloseFullscreen = { calls += "close" }
        }
        listOf(R.id.expand_button, R.id.exit_fullscreen_button, R.id.expand_button).forEach(screens::click)
        assertEquals(listOf("open", "close", "open"), calls)
        val list = fullscreenRecentPostRecyclerView
        fun tap(row: Int, id: Int) = list.getChildAt(row).findViewById<View>(id).performClick().also { screens.idle() }
        // Ana's own card ends with four actions, including Delete.
        assertEquals(listOf("Share", "Report", "Delete", "Retry"), screens.texts(list.getChildAt(0)).takeLast(4))
        // Liking raises the count from bea's 1 to 2.
        tap(0, R.id.like_image)
        assertEquals("2", list.getChildAt(0).findViewById<TextView>(R.id.like_amount).text.toString())
        tap(0, R.id.report_label)
        assertEquals("Post reported", ShadowToast.getTextOfLatestToast())
        tap(0, R.id.share_label)
        // Sharing starts a chooser whose wrapped intent carries the post text.
        val chooser = shadowOf(screens.activity.application).nextStartedActivity
        assertEquals("post 21", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        // Row 1 is post 20; deleting it leaves 19 of the 20 loaded cards.
        tap(1, R.id.delete_label)
        assertEquals(listOf("Post deleted", "19"), listOf(ShadowToast.getTextOfLatestToast(), "${list.adapter!!.itemCount}"))
        // Retry reloads the first page. With post 20 gone, it holds 20 posts again (21, then 19
        // down to 1) and none of them is post 20.
        tap(0, R.id.retry_label)
        assertEquals(listOf(20, 0), listOf(list.adapter!!.itemCount, screens.texts(list).count { it == "post 20" }))
        // The comment icon opens RepliesFragment with the post's author and text, followed by
        // bea's reply.
        tap(0, R.id.comment_image)
        val replies = (screens.fragment as RepliesFragment).binding
        assertEquals(listOf("ana", "post 21", "bea", "Nice"), listOf("${replies.username.text}", "${replies.streakText.text}") + screens.texts(replies.commentRecyclerView).take(2))
    }

    @Test
    fun anotherUsersProfileFollowsAndReports() = with(open(2)) {
        // On bea's profile, follow and report show, while edit, verify and the following count are
        // hidden.
        assertEquals(listOf(false, false, true, true, false), visible(editText, verifyButton, followText, reportIcon, numberFollowingText))
        // Ana already follows bea, so the text reads "following", and bea's one follower is ana.
        assertEquals(listOf("following", "1"), listOf(followText.text.toString(), numberFollowersText.text.toString()))
        // usableBackground is visible and sized exactly like followText.
        assertEquals(listOf(true, followText.width, followText.height), listOf(visible(usableBackground)[0], usableBackground.width, usableBackground.height))
        screens.click(R.id.expand_button)
        // bea's card offers no Delete, only Share, Report and Retry.
        assertEquals(listOf("bea", "Share", "Report", "Retry"), screens.texts(fullscreenRecentPostRecyclerView).let { listOf(it[0]) + it.takeLast(3) })
        screens.click(R.id.exit_fullscreen_button)
        screens.click(R.id.streaks_label)
        // Tapping bea's shared streak does not leave her profile.
        sharedStreaksRecyclerView.getChildAt(0).performClick()
        screens.idle()
        assertEquals(R.id.profileFragment, screens.nav.currentDestination!!.id)
        // Tapping follow text unfollows: the text becomes "follow" and her follower count drops
        // from 1 to 0.
        screens.click(R.id.follow_text)
        assertEquals(listOf("follow", "0"), listOf(followText.text.toString(), numberFollowersText.text.toString()))
        // Report opens the block confirmation. Cancel closes it; confirming returns to the start
        // destination.
        screens.click(R.id.report_icon)
        assertEquals(listOf(true), visible(blockUserConfirmationOverlay.root))
        screens.click(R.id.cancel_button)
        assertEquals(listOf(false), visible(blockUserConfirmationOverlay.root))
        screens.click(R.id.report_icon)
        screens.click(R.id.confirm_button)
        assertEquals(screens.nav.graph.startDestinationId, screens.nav.currentDestination!!.id)
    }
}
