/*
 * Runs the community feed screen against an in-memory server of 45 posts, where every
 * even-numbered post belongs to group 1, and checks its tabs, paging, pull to refresh and top-bar
 * buttons. page() finds the current item's view holder inside the pager's inner RecyclerView and
 * returns that tab's post list, so count(), dragFrom() and tab() act on whichever tab is showing.
 * Each helper that changes the UI idles before returning, so the next assertion sees the settled
 * screen.
 */
package com.obrafen.mercury.mainpages.feed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.iamstreaking.streaking.R
import com.obrafen.mercury.Screens
import com.obrafen.mercury.mainpages.feed.fragments.CommunityFragment
import com.obrafen.mercury.mainpages.feed.viewmodels.PostsViewModel
import kotlinx.coroutines.runBlocking
import models.PostEditingModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommunityFragmentTest {
    /**
     * Forty-five posts make more than two pages of twenty, so paging runs twice and ends on a
     * short last page of five.
     */
    private fun feed(vararg more: String) =
        feedScreens((1..45).map { post(it, "Post $it", groupId = if (it % 2 == 0) 1 else null) }, *more).apply { open(R.id.communityFragment) }

    private val Screens.binding get() = (fragment as CommunityFragment).binding

    /**
     * The pager's inner RecyclerView holds one view holder per tab, and the one at the current
     * position contains that tab's own list; the !! throws if that page has no view holder yet.
     */
    private fun Screens.page() = (binding.pager.getChildAt(0) as RecyclerView)
        .findViewHolderForAdapterPosition(binding.pager.currentItem)!!.itemView.findViewById<RecyclerView>(R.id.post_list)

    private fun Screens.count() = page().adapter!!.itemCount

    /**
     * Putting post [first] at the top before the drag fixes the position at which the list asks
     * for more.
     */
    private fun Screens.dragFrom(first: Int) {
        (page().layoutManager as LinearLayoutManager).scrollToPositionWithOffset(first, 0)
        idle()
        drag(page())
    }

    private fun Screens.tab(index: Int) {
        binding.pager.setCurrentItem(index, false)
        idle()
    }

    @Test
    fun tabsListTheFeedTwentyAPageAndADragPastTheThresholdAsksForTheNext() {
        val screens = feed()
        assertEquals(listOf("Community", "Groups"), (0..1).map { screens.binding.tabs.getTabAt(it)!!.text })
        // The highest-numbered post, 45, comes first; it is odd, so it has no group and the
        // group-name text is empty.
        assertEquals(listOf("ben", "More", "Swim", "7", "weeks", "Post 45", "0", "0", "Group", "", "", "Adopt"),
            screens.texts(screens.list(R.id.post_list).getChildAt(0)))
        assertEquals(20, screens.count())
        // With 20 loaded, a drag from row 6 stays short of the threshold and one from row 7
        // reaches it. Row 27 with 40 loaded is the same 13 rows from the end (40 − 27 = 20 − 7),
        // and the third page adds the last 5.
        screens.dragFrom(6)
        assertEquals(20, screens.count())
        screens.dragFrom(7)
        assertEquals(40, screens.count())
        screens.dragFrom(27)
        assertEquals(45, screens.count())
        val directions = mutableListOf<Boolean>()
        // The first tab's view model is stored under the key page0; scrolling down and then up
        // reports false and then true.
        ViewModelProvider(screens.fragment)["page0", PostsViewModel::class.java].onScrollDirectionChanged = { directions += it }
        screens.page().scrollBy(0, 300)
        screens.page().scrollBy(0, -200)
        assertEquals(listOf(false, true), directions)
    }

    @Test
    fun groupsTabListsThePostsMadeInGroupsAndSwitchingKeepsThePagesLoaded() {
        val screens = feed(""""groups":[{"id":1,"name":"Swimmers"}]""")
        screens.dragFrom(7)
        // The group posts are the 22 even-numbered ones, so the Groups tab starts at one page of
        // 20, and going back shows the 40 that Community had already loaded.
        screens.tab(1)
        assertEquals(20, screens.count())
        assertEquals("Swimmers", screens.texts(screens.page().getChildAt(0))[10])
        screens.tab(0)
        assertEquals(40, screens.count())
    }

    @Test
    fun swipeDownShowsTheFeedAsTheServerHasItNow() {
        val screens = feed()
        val model = ViewModelProvider(screens.fragment)["page0", PostsViewModel::class.java].getModel() as PostEditingModel
        // The post goes straight to the server through the model; the swipe's refresh listener
        // then reloads the list, and the new post is its first row.
        runBlocking { model.createPost("Fresh", 1, null, emptyList()) }
        screens.fragment.requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipe_refresh).swipe()
        screens.idle()
        assertEquals("Fresh", screens.texts(screens.list(R.id.post_list).getChildAt(0))[5])
    }

    @Test
    fun bellShowsTheUnreadCountAndTheTopButtonsOpenSearchAndNotifications() {
        // User 1 has three notifications, one of them read, and notification 4 is user 2's, so the
        // bell shows 2.
        val screens = feed(""""notifications":[{"id":1,"userId":1},{"id":2,"userId":1,"read":true},{"id":3,"userId":1},{"id":4,"userId":2}]""")
        assertEquals("2", screens.binding.numberOfNotifications.text)
        // Only the destination is checked, so a screen that cannot be built here is replaced by a bare fragment.
        screens.fragment.parentFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                runCatching { super.instantiate(classLoader, className) }.getOrElse { Fragment() }
        }
        screens.click(R.id.search_glass)
        assertEquals(R.id.searchFragment, screens.nav.currentDestination!!.id)
        screens.nav.popBackStack()
        screens.idle()
        screens.click(R.id.notification_button)
        assertEquals(R.id.notificationsFragment, screens.nav.currentDestination!!.id)
    }
}
