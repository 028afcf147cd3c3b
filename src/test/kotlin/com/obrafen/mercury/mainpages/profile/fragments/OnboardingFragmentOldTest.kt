/*
 * Tests the older tutorial screen for user 1. shown asserts exactly one overlay is visible and
 * maps its index to a UiState entry, so the overlays list must be in the same order as the enum.
 * The first test taps through every page, recording each state reached, then skips the tutorial.
 * The second checks that the skipIntro argument starts at the categories page.
 */
package com.obrafen.mercury.mainpages.profile.fragments

import android.view.View
import androidx.core.os.bundleOf
import com.iamstreaking.streaking.R
import com.obrafen.mercury.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingFragmentOldTest {
    private val screens = Screens("""{"users":[{"id":1,"username":"ana"}]}""", 1)

    /**
     * Index 0 of overlays maps to the first UiState entry, index 1 to the second, and so on.
     */
    private fun OnboardingFragmentOld.shown() = overlays.map { it.visibility == View.VISIBLE }.let { shown ->
        assertEquals(1, shown.count { it })
        OnboardingFragmentOld.UiState.entries[shown.indexOf(true)]
    }

    @Test
    fun walksTheTutorialAndSkipFinishesIt() {
        val fragment = screens.open(R.id.onboardingFragmentOld) as OnboardingFragmentOld
        // The list starts with the initial state, ordinal 0.
        val seen = mutableListOf(fragment.shown())
        fun tap(view: View) {
            view.performClick()
            seen += fragment.shown()
        }
        with(fragment.binding) {
            tap(onboardCongratsOverlay.introButton)
            tap(onboardDarkBlue.blackCircle)
            // The back arrow on the orange page returns to the dark blue page (2 back to 1), where
            // the grey figure now shows instead of the black one.
            tap(onboardOrange.backArrow)
            assertEquals(listOf(View.GONE, View.VISIBLE), listOf(onboardDarkBlue.streakermanBlack.visibility, onboardDarkBlue.streakermanGrey.visibility))
            // Four black-circle taps advance through ordinals 2, 3, 4 and 5.
            for (page in listOf(onboardDarkBlue, onboardOrange, onboardGreen, onboardLightBlue)) tap(page.blackCircle)
            tap(onboardFirstStreak.skip)
            tap(onboardStreakLawsOverlay.continueTutorialButton)
            with(onboardCategoriesOverlay) {
                // A whitespace-only category name keeps continue disabled.
                categoryNamingEdit.setText("  ")
                assertFalse(continueTutorialButton.isEnabled)
                categoryNamingEdit.setText("Health")
                assertTrue(continueTutorialButton.isEnabled)
                tap(continueTutorialButton)
            }
        }
        // 0 is the intro. The flow goes forward to 2, back to 1, then through 2 to 5 via the
        // circles, 6 after skip, 7 after the laws page and 8 after naming the category.
        assertEquals(listOf(0, 1, 2, 1, 2, 3, 4, 5, 6, 7, 8), seen.map { it.ordinal })
        screens.click(R.id.skip_tutorial_button)
        // Skipping marks the tutorial finished, hides it, and returns to the start destination.
        assertEquals(listOf(true, false), listOf(screens.activity.state.tutorialFinished.value, screens.activity.state.tutorialVisible.value))
        assertEquals(screens.nav.graph.startDestinationId, screens.nav.currentDestination!!.id)
    }

    @Test
    fun skipIntroStartsAtTheCategories() {
        screens.nav.navigate(R.id.onboardingFragmentOld, bundleOf("skipIntro" to true))
        screens.idle()
        assertEquals(OnboardingFragmentOld.UiState.ONBOARD_CATEGORIES, (screens.fragment as OnboardingFragmentOld).shown())
    }
}
