/*
 * Exercises the streak creation screen for user 1, with paymentTier passed in. The data holds two
 * tags, one template with one streak, and stacks 4 of user 1 and 5 of user 2. The tests press
 * buttons through Screens, call idle after recycler clicks, and read text colours, visibilities
 * and the latest toast. Tier 1 unlocks the times-per count and stack choice, while tier 0 must
 * leave both locked.
 */
package com.obrafen.mercury.mainpages.streaking.fragments

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.iamstreaking.streaking.R
import com.obrafen.mercury.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StreakCreationFragmentTest {
    /**
     * Opens the creation screen and returns it together with its Screens, so tests can both click
     * and read.
     */
    private fun creation(tier: Int): Pair<Screens, StreakCreationFragment> {
        val screens = Screens("""{"users":[{"id":1,"username":"ana","paymentTier":$tier}],
            "tags":[{"id":1,"name":"Fitness"},{"id":2,"name":"Reading"}],
            "templates":[{"name":"Health","streaks":[{"name":"Drink water"}]}],
            "stacks":[{"id":4,"userId":1,"name":"Morning","type":2},{"id":5,"userId":2,"name":"Not mine"}]}""", 1)
        return screens to screens.open(R.id.createStreakFragment) as StreakCreationFragment
    }

    /**
     * Resolves a colour resource through the activity, the same form in which the text colours are
     * compared.
     */
    private fun Screens.color(id: Int) = ContextCompat.getColor(activity, id)

    @Test
    fun tabsCategoriesAndValidation() {
        val (screens, fragment) = creation(tier = 1)
        with(fragment.binding) {
            assertTrue(timesPerCount.isFocusable)
            assertEquals(listOf("Fitness", "Reading"), screens.texts(categoryRecycler))
            screens.click(R.id.weekly_button)
            // After tapping weekly, the chosen tab turns primary_dark_blue and daily turns n200.
            // The save button stays neutral_dark_ocean while the form is incomplete.
            assertEquals(screens.color(R.color.primary_dark_blue), weeklyButton.currentTextColor)
            assertEquals(screens.color(R.color.n200), dailyButton.currentTextColor)
            assertEquals(screens.color(R.color.neutral_dark_ocean), saveButton.currentTextColor)

            // The checks come in order: an empty name is reported before a missing category, each
            // as a toast.
            screens.click(R.id.save_button)
            assertEquals("Must input a streak name", ShadowToast.getTextOfLatestToast())
            streakName.setText("Run")
            screens.click(R.id.save_button)
            assertEquals("Must select a category", ShadowToast.getTextOfLatestToast())
            categoryRecycler.getChildAt(0).performClick()
            // idle lets the recycler's click settle before its row is read.
            screens.idle()
            assertTrue(categoryRecycler.getChildAt(0).isSelected)
            // With both a name and a category set, the save button turns white.
            assertEquals(screens.color(R.color.white), saveButton.currentTextColor)
            screens.click(R.id.save_button)
            // The count stays at 2, because the third save, with the form complete, shows no
            // toast.
            assertEquals(2, ShadowToast.shownToastCount())

            screens.click(R.id.public_toggle)
            assertTrue(publicLabel.isSelected)
        }
    }

    @Test
    fun overlays() {
        val (screens, fragment) = creation(tier = 1)
        with(fragment.binding) {
            screens.click(R.id.select_folder_button)
            assertEquals(View.VISIBLE, stackSelectionOverlay.root.visibility)
            // Stack 5 belongs to user 2, so only user 1's Morning is offered.
            assertEquals(listOf("Morning"), screens.texts(stackSelectionOverlay.stackRecycler))
            stackSelectionOverlay.stackRecycler.getChildAt(0).performClick()
            screens.idle()
            // Picking a stack shows the selected chip, and remove and clear must each hide it
            // again.
            assertEquals(View.VISIBLE, selectedStack.selected.visibility)
            screens.click(R.id.remove_button)
            assertEquals(View.GONE, selectedStack.selected.visibility)
            stackSelectionOverlay.stackRecycler.getChildAt(0).performClick()
            screens.click(R.id.clear_button)
            assertEquals(View.GONE, selectedStack.selected.visibility)
            screens.click(R.id.close_icon)
            assertEquals(View.GONE, stackSelectionOverlay.root.visibility)

            val templates = streakTemplatesOverlay.root
            // Both the back arrow and skip must close the templates overlay, which is reopened
            // before each one is tried.
            for (close in listOf(streakTemplatesOverlay.backArrow, streakTemplatesOverlay.skipButton)) {
                screens.click(R.id.suggested_streaks_button)
                assertEquals(View.VISIBLE, templates.visibility)
                close.performClick()
                assertEquals(View.GONE, templates.visibility)
            }
            screens.click(R.id.suggested_streaks_button)
            streakTemplatesOverlay.categoryRecycler.getChildAt(0).performClick()
            screens.idle()
            // Tapping the template opens it, listing its name and then each of its streaks
            // indented by two spaces.
            assertEquals(listOf("Health", "  Drink water"), screens.texts(streakTemplatesOverlay.categoryRecycler))
            (streakTemplatesOverlay.categoryRecycler.getChildAt(1) as TextView).performClick()
            assertEquals(View.GONE, templates.visibility)

            // Cancel asks for confirmation first. Keep editing hides the question, while exit
            // leaves for home.
            screens.click(R.id.cancel_button)
            assertEquals(View.VISIBLE, exitStreakOverlay.root.visibility)
            screens.click(R.id.keep_editing_button)
            assertEquals(View.GONE, exitStreakOverlay.root.visibility)
            screens.click(R.id.cancel_button)
            screens.click(R.id.exit_button)
            assertEquals(R.id.streakerHomeFragment, screens.nav.currentDestination!!.id)
        }
    }

    @Test
    fun aFreeUserCanNeitherCountNorStack() {
        val (screens, fragment) = creation(tier = 0)
        with(fragment.binding) {
            // At tier 0 the count field can't take focus, the lock icon shows, and the folder
            // button opens nothing.
            assertFalse(timesPerCount.isFocusable)
            assertEquals(View.VISIBLE, lockIcon.visibility)
            screens.click(R.id.select_folder_button)
            assertEquals(View.GONE, stackSelectionOverlay.root.visibility)
        }
    }
}
