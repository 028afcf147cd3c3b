/*
 * Robolectric tests for the onboarding flow, driven through the Screens harness. The harness is
 * seeded with a JSON server state of one user and two templates (Health with two streaks, Mind
 * with one) and given user id 1. The step helper asserts that exactly one overlay is visible and
 * returns its position, so every check names the step the flow has reached. The first test walks
 * through choosing a template, the timed animation, the notification step and the username step,
 * ending at the start destination. The second test covers opening with the skip flag and closing
 * the template picker.
 */
package com.obrafen.mercury.mainpages.onboarding

import android.view.View
import androidx.core.os.bundleOf
import com.iamstreaking.streaking.R
import com.obrafen.mercury.Screens
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class OnboardFragmentTest {
    private val screens = Screens(
        """{"users":[{"id":1,"username":"ana"}],
           "templates":[{"id":1,"name":"Health","streaks":[{"name":"Run"},{"name":"Drink water"}]},{"id":2,"name":"Mind","streaks":[{"name":"Read","type":1,"timesPer":3}]}]}""", 1
    )

    /**
     * Maps each overlay to its visibility and fails unless exactly one is shown, then returns its
     * 1-based index. For example, [GONE, VISIBLE, GONE, GONE] gives 2.
     */
    private fun OnboardFragment.step() = getOverlays().map { it.visibility == View.VISIBLE }.let { shown ->
        assertEquals(1, shown.count { it })
        shown.indexOf(true) + 1
    }

    @Test
    fun picksATemplateAnimatesAsksForNotificationsAndSavesTheUsername() {
        val fragment = screens.open(R.id.onboardFragment) as OnboardFragment
        val recycler = fragment.binding.streakTemplatesOverlay.categoryRecycler
        assertEquals(listOf("Health", "Mind"), screens.texts(recycler))
        // Child 1 is the Mind category. Clicking it expands the category, and after idling, its
        // only streak Read is laid out as child 2.
        recycler.getChildAt(1).performClick()
        screens.idle()
        val read = recycler.getChildAt(2)
        assertEquals(listOf("Read"), screens.texts(read).map { it.trim() })
        read.performClick()
        screens.idle()
        assertEquals(2, fragment.step())
        // The saved streak belongs to user 1 and copies the template's type 1 and timesPer 3,
        // formatted as userId, name, type, timesPer.
        assertEquals(listOf("1 Read 1 3"), screens.activity.streakDataModel.streaks.value.map { "${it.userId} ${it.name} ${it.type} ${it.timesPer}" })
        // Advancing the main looper two seconds lets the delayed animation move the flow from step
        // 2 to step 3.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(3, fragment.step())
        screens.click(R.id.continue_button)
        assertEquals(4, fragment.step())
        with(fragment.binding.profileSetupOverlay) {
            // A username containing a space keeps the next button disabled; "ana_b" enables it.
            username.setText("a b")
            assertFalse(nextButton.isEnabled)
            username.setText("ana_b")
            assertTrue(nextButton.isEnabled)
        }
        screens.click(R.id.next_button)
        assertEquals("ana_b", screens.activity.state.me.value.username)
        assertEquals(screens.nav.graph.startDestinationId, screens.nav.currentDestination!!.id)
        // The home screen shows the new streak with 0 of its 3 times done.
        assertTrue(screens.texts().containsAll(listOf("Read", "0/3")))
    }

    @Test
    fun skippingTheIntroOrClosingTheTemplatesGoesToTheNotificationStep() {
        // Navigating with shouldSkipIntro opens directly on step 3. The plain open that follows
        // starts again at step 1.
        screens.nav.navigate(R.id.onboardFragment, bundleOf("shouldSkipIntro" to true))
        screens.idle()
        assertEquals(3, (screens.fragment as OnboardFragment).step())
        val fragment = screens.open(R.id.onboardFragment) as OnboardFragment
        assertEquals(1, fragment.step())
        // Closing the template picker skips step 2 and lands on step 3.
        screens.click(R.id.close_button)
        assertEquals(3, fragment.step())
    }
}
