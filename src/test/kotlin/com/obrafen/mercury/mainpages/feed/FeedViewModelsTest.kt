/*
 * Attaches the feed's view models to bare layouts placed over the activity and checks what each
 * binds: who liked the current post, a profile's posts and the paged list of completed streaks.
 * show() takes the view model from the activity's ViewModelProvider, so a test can later fetch the
 * same instance to set its callbacks, and attaches it with the activity's lifecycleScope. The
 * tests drive these view models through shared activity state and the in-memory server data rather
 * than through a fragment.
 */
package com.obrafen.mercury.mainpages.feed

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import base.BaseRecyclerViewModel
import com.iamstreaking.streaking.R
import com.obrafen.mercury.Screens
import com.obrafen.mercury.mainpages.feed.viewmodels.CompletedStreaksViewModel
import com.obrafen.mercury.mainpages.feed.viewmodels.LikedByViewModel
import com.obrafen.mercury.mainpages.feed.viewmodels.OldCommunitySelectionViewModel
import com.obrafen.mercury.mainpages.feed.viewmodels.ProfileViewModel
import databinding.CompletedStreaksBinding
import databinding.FragmentSubscriptionsBinding
import databinding.LikedByBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedViewModelsTest {
    /** Shows [layout] over the activity, bound by [bind], and attaches the Hilt view model [type] to it. */
    private fun <B : ViewBinding> Screens.show(layout: Int, bind: (View) -> B, type: Class<out BaseRecyclerViewModel<*, in B>>, height: Int = -1): B {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // Inflating with attachToRoot false keeps the layout's own parameters; a positive [height]
        // replaces their height, while the default -1 leaves it as it is.
        val binding = bind(activity.layoutInflater.inflate(layout, content, false).apply { if (height > 0) layoutParams.height = height })
        content.addView(binding.root)
        ViewModelProvider(activity)[type].attach(binding, activity.lifecycleScope)
        idle()
        return binding
    }

    private fun feed(vararg more: String) = feedScreens(listOf(post(1, "Swam"), post(2, "Ran")), *more).apply { open(R.id.communityFragment) }

    @Test
    fun likedByListsWhoLikedTheOpenPost() {
        val screens = feed(""""likes":[{"postId":2,"userId":1},{"postId":2,"userId":2},{"postId":1,"userId":1}]""")
        // Index 0 is post 2, which users 1 and 2 liked; post 1's single like must not appear.
        screens.activity.state.currentPostIndex.value = 0
        assertEquals(listOf("ana", "ben"), screens.texts(screens.show(R.layout.liked_by, LikedByBinding::bind, LikedByViewModel::class.java).likedByRecyclerView))
        var dismissed = false
        ViewModelProvider(screens.activity)[LikedByViewModel::class.java].onDismiss = { dismissed = true }
        // An index past the two posts makes the view model call onDismiss.
        screens.activity.state.currentPostIndex.value = 5
        screens.idle()
        assertTrue(dismissed)
    }

    @Test
    fun profileListsThePosts() {
        val screens = feed()
        val list = screens.show(R.layout.fragment_subscriptions, FragmentSubscriptionsBinding::bind, ProfileViewModel::class.java).recentPostRecyclerView
        assertEquals(listOf("Ran", "Swam"), (0..1).map { screens.texts(list.getChildAt(it))[5] })
    }

    @Test
    fun completedStreaksComeInPagesOfTwentyAndASwipeLoadsThemAgain() {
        // The streaks are ids 11 to 55, named S1 to S45, and all are complete except S3, so 44 of
        // them qualify.
        val streaks = (1..45).map { """{"id":${it + 10},"userId":1,"name":"S$it","lastPeriod":{"complete":${it != 3}}}""" }
        val screens = Screens("""{"streaks":[${streaks.joinToString()}]}""", 1)
        val binding = screens.show(R.layout.completed_streaks, CompletedStreaksBinding::bind, CompletedStreaksViewModel::class.java, 400)
        val pages = mutableListOf<Int>()
        ViewModelProvider(screens.activity)[CompletedStreaksViewModel::class.java].onPageChanged = { pages += it }
        val list = binding.completedStreaksRecycler
        // S3 is skipped as incomplete, and each row contributes a name and a second text.
        assertEquals(listOf("S1", "0/1", "S2", "0/1", "S4"), screens.texts(list).take(5))
        // A drag from the top leaves the first page of 20; after row 3 is moved to the top, a drag
        // loads the second page.
        screens.drag(list)
        assertEquals(20, list.adapter!!.itemCount)
        (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(3, 0)
        screens.idle()
        screens.drag(list)
        assertEquals(40, list.adapter!!.itemCount)
        // The refresh drops back to the first page, so onPageChanged has seen page 1 on the load
        // and then page 0.
        binding.refreshLayout.swipe()
        screens.idle()
        assertEquals(20, list.adapter!!.itemCount)
        assertEquals(listOf(1, 0), pages)
    }

    @Test
    fun oldCommunitySelectionCanBeCreated() {
        assertNotNull(ViewModelProvider(feedScreens().activity)[OldCommunitySelectionViewModel::class.java])
    }
}
