/*
 * Covers the home streak screen for user 1. It checks lists split by streak type, the
 * broken-streak overlay and sideways swipes on every list. It also checks the banner ad by payment
 * tier, and the gift button and overlay by days since a start date. Before the screen starts, home
 * can write PostEditingState.START_DATE into settings as now minus the given days. Each check
 * reads the StreakingFragment's binding through Screens.fragment.
 */
package com.obrafen.mercury.mainpages.streaking.fragments

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.iamstreaking.streaking.R
import com.obrafen.mercury.Screens
import com.obrafen.mercury.databinding.FragmentStreakingBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.threeten.bp.LocalDateTime
import state.PostEditingState

@RunWith(RobolectricTestRunner::class)
class StreakingFragmentTest {

    /**
     * Each streak has timesPer 3 and a last-period total of 2, so every row reads 2/3 after its
     * name.
     */
    private fun streak(id: Int, name: String, type: Int, userId: Int = 1) =
        """{"id":$id,"userId":$userId,"name":"$name","type":$type,"timesPer":3,"lastPeriod":{"total":2}}"""

    private fun server(tier: Int = 0, streaks: List<String> = emptyList(), broken: List<String> = emptyList()) =
        """{"users":[{"id":1,"username":"ana","paymentTier":$tier}],"streaks":[${streaks.joinToString()}],
            "brokenStreaks":[${broken.joinToString()}]}"""

    /**
     * With null, START_DATE is left unset.
     */
    private fun home(server: String, startedDaysAgo: Long? = null) = Screens(server, userId = 1) { settings ->
        startedDaysAgo?.let { settings.putString(PostEditingState.START_DATE, LocalDateTime.now().minusDays(it).toString()) }
    }

    private val Screens.binding get() = (fragment as StreakingFragment).binding

    /**
     * texts lists each row's name and progress one after another, as the expected lists show.
     */
    private fun Screens.rows(list: RecyclerView) = texts(list)

    @Test
    fun eachListShowsItsOwnStreaks() {
        val screens = home(server(streaks = listOf(streak(1, "Run", 0), streak(2, "Read", 0), streak(3, "Swim", 1),
            streak(4, "Hike", 2), streak(5, "Not mine", 0, userId = 2))))
        with(screens.binding) {
            // The all list holds every streak of user 1 in server order. Streak 5, owned by user
            // 2, appears in no list.
            assertEquals(listOf("Run", "2/3", "Read", "2/3", "Swim", "2/3", "Hike", "2/3"), screens.rows(allStreakList))
            // Type 0 goes to the daily list, type 1 to weekly and type 2 to monthly.
            assertEquals(listOf("Run", "2/3", "Read", "2/3"), screens.rows(streakDailyList))
            assertEquals(listOf("Swim", "2/3"), screens.rows(streakWeeklyList))
            assertEquals(listOf("Hike", "2/3"), screens.rows(streakMonthlyList))
            assertEquals(View.GONE, brokenStreakOverlay.root.visibility)
        }
    }

    @Test
    fun brokenStreaksShowUntilDismissedOrRetried() {
        // A fresh Screens is built for each button, so both runs start with the overlay shown.
        for (button in listOf(R.id.dismiss_button, R.id.retry_button)) {
            val screens = home(server(broken = listOf(streak(9, "Meditate", 0))))
            val overlay = screens.binding.brokenStreakOverlay
            assertEquals(View.VISIBLE, overlay.root.visibility)
            assertEquals(listOf("Meditate", "2/3"), screens.rows(overlay.brokenStreakList))
            screens.click(button)
            assertEquals(View.GONE, overlay.root.visibility)
        }
    }

    /** Drags the first row of [list] sideways by [dx] and lets it go; returns how far the row moved while held. */
    private fun Screens.swipe(list: RecyclerView, dx: Float): Float {
        // Presses at the centre of the first row, then makes ten moves 10 ms apart, each a tenth
        // of dx further. For dx -700, the finger goes to x - 70, then x - 140, and so on up to x -
        // 700.
        val row = list.getChildAt(0)
        val x = row.width / 2f
        val y = row.top + row.height / 2f
        var time = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        for (step in 1..10) {
            time += 10
            list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x + dx * step / 10, y, 0))
        }
        // The touch helper moves the row when the list draws.
        val canvas = Canvas(Bitmap.createBitmap(list.width, list.height, Bitmap.Config.ARGB_8888))
        list.draw(canvas)
        // The offset is read while the finger is still down, because the row must be back at 0
        // once it is let go.
        val held = row.translationX
        // Releases where the last move ended, then runs the main looper two seconds ahead and
        // idles, so any animation after release has finished. It then draws again so the helper
        // applies the final position.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, x + dx, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        idle()
        list.draw(canvas)
        return held
    }

    @Test
    fun eachListTakesLeftAndRightSwipes() {
        val screens = home(server(streaks = listOf(streak(1, "Run", 0), streak(2, "Swim", 1), streak(3, "Hike", 2))))
        with(screens.binding) {
            for (list in listOf(allStreakList, streakDailyList, streakWeeklyList, streakMonthlyList)) {
                for (dx in listOf(-700f, 700f)) {
                    // dx times the held offset is positive only when the row moved the same way as
                    // the finger. This holds for both -700 and 700.
                    assertTrue(dx * screens.swipe(list, dx) > 0)
                    // Once released, the first row must be back at offset 0 and still in the list.
                    assertEquals(0f, list.getChildAt(0).translationX)
                }
            }
        }
    }

    @Test
    fun bannerAdIsLoadedForAFreeUser() {
        // A free user's ad shows the text that BannerAdView.loadAd sets.
        val ad = home(server(tier = 0)).binding.bannerAd
        assertEquals(View.VISIBLE, ad.visibility)
        assertEquals("Ad", ad.text)
    }

    @Test
    fun bannerAdIsHiddenAndDestroyedForAPaidUser() {
        val ad = home(server(tier = 1)).binding.bannerAd
        assertEquals(View.GONE, ad.visibility)
        assertEquals("", ad.text)
    }

    @Test
    fun giftButtonShowsOnGiftDaysForAFreeUser() {
        // A new home is built for each start date from 0 to 8 days ago. The button must show on
        // days 0, 2, 3, 6 and 7 only.
        val shown = (0L..8L).filter { day -> home(server(), startedDaysAgo = day).binding.goToGiftButton.visibility == View.VISIBLE }
        assertEquals(listOf(0L, 2L, 3L, 6L, 7L), shown)
    }

    @Test
    fun giftButtonNeverShowsForAPaidUser() {
        assertTrue((0L..8L).none { day -> home(server(tier = 2), startedDaysAgo = day).binding.goToGiftButton.visibility == View.VISIBLE })
    }

    @Test
    fun giftOverlayShowsOnceWhenTheDayReachesNextGiftDay() {
        // With a start two days ago, the gift overlay shows and nextGiftDay then reads 6.
        val first = home(server(), startedDaysAgo = 2)
        assertEquals(View.VISIBLE, first.binding.openGiftOverlay.root.visibility)
        val state = first.activity.state
        assertEquals(6, state.nextGiftDay.value)
        // Opening home again must not show the overlay a second time. nextGiftDay stays 6, both in
        // the state and in settings under NEXT_GIFT_DAY.
        first.open(R.id.streakerHomeFragment)
        assertEquals(View.GONE, first.binding.openGiftOverlay.root.visibility)
        assertEquals(6, state.nextGiftDay.value)
        assertEquals(6, state.settings.getInt(PostEditingState.NEXT_GIFT_DAY, 0))
    }
}
