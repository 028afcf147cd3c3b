package com.obrafen.mercury.mainpages.profile.fragments

import android.view.View
import androidx.core.os.bundleOf
import com.iamstreaking.streaking.R
import com.obrafen.mercury.Screens
import com.obrafen.mercury.databinding.ReworkFragmentProfileBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {
    /** ana (1) has 21 posts and is followed by bea (2) and cid (3); she follows bea. */
    private val screens = Screens(
        """{"users":[{"id":1,"username":"ana"},{"id":2,"username":"bea"},{"id":3,"username":"cid"}],
           "posts":[${(1..21).joinToString(",") { """{"id":$it,"userId":1,"username":"ana","text":"post $it"}""" }},{"id":30,"userId":2,"text":"hi"}],
           "streaks":[{"id":1,"userId":1,"name":"Run"},{"id":2,"userId":2,"name":"Swim"}],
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
        assertEquals(listOf(true, true, false, false), visible(editText, verifyButton, followText, reportIcon))
        assertEquals(listOf("2", "1"), listOf(numberFollowersText.text.toString(), numberFollowingText.text.toString()))
        assertEquals(20, recentPostRecyclerView.adapter!!.itemCount)
        assertEquals(listOf(true), visible(loadMoreButton))
        screens.click(R.id.load_more_button)
        assertEquals(listOf(21, 21), listOf(recentPostRecyclerView.adapter!!.itemCount, fullscreenRecentPostRecyclerView.adapter!!.itemCount))
        assertEquals(listOf(false), visible(loadMoreButton))

        recentPostRecyclerView.getChildAt(2).performClick()
        assertEquals(listOf(false, true, true), visible(recentPostRecyclerView, fullscreenRecentPostRecyclerView, exitFullscreenButton))
        screens.click(R.id.exit_fullscreen_button)
        assertEquals(listOf(true, false, false), visible(recentPostRecyclerView, fullscreenRecentPostRecyclerView, exitFullscreenButton))
        screens.click(R.id.expand_button)
        assertEquals(listOf(false, true), visible(recentPostRecyclerView, fullscreenRecentPostRecyclerView))
        screens.click(R.id.exit_fullscreen_button)

        screens.click(R.id.streaks_label)
        assertEquals(listOf(false, true), visible(recentPostRecyclerView, sharedStreaksRecyclerView))
        assertEquals(listOf("Run"), screens.texts(sharedStreaksRecyclerView).filter { it == "Run" || it == "Swim" })

        screens.click(R.id.follow_button)
        assertEquals(listOf("bea"), screens.texts(followingList))
        screens.click(R.id.collapse_button)
        assertEquals(listOf(false), visible(followingList))
        screens.click(R.id.manage_button)
        assertEquals(listOf("bea", "cid"), screens.texts(followerList))
        followerList.getChildAt(1).performClick()
        screens.idle()
        assertEquals(3, screens.nav.currentBackStackEntry!!.arguments!!.getInt("id"))
        assertEquals(listOf(false, true), (screens.fragment as ProfileFragment).binding.let { visible(it.editText, it.followText) })
    }

    @Test
    fun anotherUsersProfileFollowsAndReports() = with(open(2)) {
        assertEquals(listOf(false, false, true, true, false), visible(editText, verifyButton, followText, reportIcon, numberFollowingText))
        assertEquals(listOf("following", "1"), listOf(followText.text.toString(), numberFollowersText.text.toString()))
        screens.click(R.id.follow_text)
        assertEquals(listOf("follow", "0"), listOf(followText.text.toString(), numberFollowersText.text.toString()))
        screens.click(R.id.report_icon)
        assertEquals(listOf(true), visible(blockUserConfirmationOverlay.root))
        screens.click(R.id.cancel_button)
        assertEquals(listOf(false), visible(blockUserConfirmationOverlay.root))
        screens.click(R.id.report_icon)
        screens.click(R.id.confirm_button)
        assertEquals(screens.nav.graph.startDestinationId, screens.nav.currentDestination!!.id)
    }
}
