/*
 * Robolectric tests of the learn screens. A shared check opens each destination, confirms the
 * fragment type and a title text, and verifies that the screen's close button pops back to the
 * graph's start with nothing beneath. A further test confirms that the view binders fail with a
 * NullPointerException whose message ends with the missing view's id name.
 */
package com.obrafen.mercury.mainpages.learn

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.iamstreaking.streaking.R
import com.obrafen.mercury.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LearnScreensTest {

    private fun opensAndCloses(destination: Int, type: Class<out Fragment>, title: String, closeButton: Int) {
        val screens = Screens()
        val fragment = screens.open(destination)
        assertTrue(type.isInstance(fragment))
        assertTrue(screens.texts().contains(title))
        // Opening a destination leaves the start destination beneath it, so a previous entry
        // exists until close.
        assertNotNull(screens.nav.previousBackStackEntry)
        screens.click(closeButton)
        // Closing must pop back rather than push, leaving no previous entry.
        assertNull(screens.nav.previousBackStackEntry)
        assertEquals(screens.nav.graph.startDestinationId, screens.nav.currentDestination!!.id)
    }

    @Test
    fun howToStreak() = opensAndCloses(R.id.howToStreakFragment, HowToStreakFragment::class.java, "How to Streak", R.id.back_arrow)

    @Test
    fun lawOne() = opensAndCloses(R.id.lawOneFragment, LawOneFragment::class.java, "Law One", R.id.cancel_button)

    @Test
    fun lawTwo() = opensAndCloses(R.id.lawTwoFragment, LawTwoFragment::class.java, "Law Two", R.id.cancel_button)

    @Test
    fun lawThree() = opensAndCloses(R.id.lawThreeFragment, LawThreeFragment::class.java, "Law Three", R.id.cancel_button)

    @Test
    fun brokeStreakNowWhat() =
        opensAndCloses(R.id.brokeStreakNowWhatFragment, BrokeStreakNowWhatFragment::class.java, "Broke a Streak, Now What?", R.id.back_arrow)

    @Test
    fun mindfulSuccess() = opensAndCloses(R.id.mindfulSuccessFragment, MindfulSuccessFragment::class.java, "Mindful Success", R.id.back_arrow)

    @Test
    fun overcomingGuilt() =
        opensAndCloses(R.id.overcomingGuiltFragment, OvercomingGuiltFragment::class.java, "Overcoming Guilt", R.id.back_arrow)

    @Test
    fun bindersNameTheFirstMissingView() {
        val context = Screens().activity
        val layout = LayoutInflater.from(context).inflate(R.layout.fragment_law_two, FrameLayout(context), false)
        // Clearing the id hides only lottie from lookups, leaving the rest of the layout intact,
        // so the binder's failure must name lottie.
        layout.findViewById<View>(R.id.lottie).id = View.NO_ID
        val missing = assertThrows(NullPointerException::class.java) { LawTwoBinder(layout) }
        assertTrue(missing.message!!.endsWith("id/lottie"))
        // A bare ConstraintLayout has no children, and the expected message names back_arrow as
        // the failing lookup.
        val bare = assertThrows(NullPointerException::class.java) { MindfulSuccessFragment.ViewBinder(ConstraintLayout(context)) }
        assertTrue(bare.message!!.endsWith("id/back_arrow"))
    }
}
