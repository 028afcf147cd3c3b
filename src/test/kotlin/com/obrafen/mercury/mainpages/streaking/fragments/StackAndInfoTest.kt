/*
 * Drives the stack editing screen and the streak info screen under Robolectric, with user 1 and
 * the JSON in server. Each screen is opened through Screens with a bundle that names the record.
 * The stack test edits through the screen's buttons, then reads the activity's stackDataModel to
 * see what was kept. The info test reads the shown texts and the chooser intents that the share
 * buttons start. After every finishing action, the nav controller's current destination must be
 * the home fragment.
 */
package com.obrafen.mercury.mainpages.streaking.fragments

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.os.bundleOf
import com.iamstreaking.streaking.R
import com.obrafen.mercury.Screens
import com.obrafen.mercury.util.StackColors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StackAndInfoTest {
    /**
     * User 1 owns stack 1 (type 3), stack 2 (type 0) and streak 7. Streak 7 has type 1, and its
     * last period has cumulativeTotal 12 and is complete.
     */
    private val server = """{"users":[{"id":1,"username":"ana"}],
        "stacks":[{"id":1,"userId":1,"name":"Gym","type":3},{"id":2,"userId":1,"name":"Books","type":0}],
        "streaks":[{"id":7,"userId":1,"name":"Run","type":1,"lastPeriod":{"cumulativeTotal":12,"complete":true}}]}"""

    /**
     * Opens the stack screen with the stackId argument, and casts the result so the test can reach
     * its binding.
     */
    private fun Screens.stack(id: Int) = open(R.id.stackManipulationFragment, bundleOf("stackId" to id)) as StackManipulationFragment

    private fun Screens.home() = assertEquals(R.id.streakerHomeFragment, nav.currentDestination!!.id)

    @Test
    fun stackIsRecolouredRenamedAndDeleted() {
        val screens = Screens(server, 1)
        val stacks = screens.activity.stackDataModel
        with(screens.stack(1).binding) {
            assertEquals("Gym", newStackName.text.toString())
            val colors = listOf(color0, color1, color2, color3, color4, color5, color6, color7, color8, color9)
            // The buttons are listed in type order, so a button's index equals its type. Stack 1
            // has type 3, so color3 must be the only one selected.
            assertEquals(listOf(3), colors.indices.filter { colors[it].isSelected })
            // The preview background must carry StackColors.colorFor of that same type, 3.
            assertEquals(StackColors.colorFor(3), (stackBackground.background as ColorDrawable).color)
            color5.performClick()
            newStackName.setText("Lifting")
            screens.click(R.id.update_button)
        }
        screens.home()
        // The new colour and name only take effect through update. Stack 1 becomes ("Lifting", 5)
        // in place, still ahead of stack 2, which is unchanged.
        assertEquals(listOf("Lifting" to 5, "Books" to 0), stacks.stacks.map { it.name to it.type })

        with(screens.stack(2).binding) {
            screens.click(R.id.delete_button)
            // Cancel must hide the confirmation overlay and keep stack 2. Only the second delete,
            // once confirmed, removes it.
            screens.click(R.id.cancel_button)
            assertEquals(View.GONE, overlayConfirmation.visibility)
            screens.click(R.id.delete_button)
            screens.click(R.id.confirm_delete_button)
        }
        screens.home()
        assertEquals(listOf("Lifting"), stacks.stacks.map { it.name })
        // Opening a stack and leaving by the back arrow must return home with nothing changed.
        screens.stack(1)
        screens.click(R.id.back_arrow)
        screens.home()
    }

    @Test
    fun infoShowsTheStreakSharesAndNavigates() {
        val screens = Screens(server, 1)
        screens.open(R.id.streakingInfoFragment, bundleOf("streakId" to 7))
        // The first two non-empty texts are skipped; the name, length, period and owner follow.
        // The test expects 13 for a cumulativeTotal of 12 with the period complete, and WEEK
        // STREAK for type 1.
        assertEquals(listOf("Run", "13", "WEEK STREAK", "@ana"), screens.texts().filter { it.isNotEmpty() }.drop(2).take(4))
        val app = shadowOf(screens.activity.application)
        // Each button must start a chooser wrapping an intent whose EXTRA_TEXT is the paired text.
        // nextStartedActivity hands out started intents one at a time, so each click's chooser is
        // read before the next click.
        for ((button, text) in listOf(R.id.share_button to "Join my streak on Promise! Streak name: Run", R.id.streak_invite_button to "Run")) {
            screens.click(button)
            val chooser = app.nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            assertEquals(text, (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT))
        }
        screens.click(R.id.edit_streak_button)
        assertEquals(R.id.createStreakFragment, screens.nav.currentDestination!!.id)
        // The edit button left the info screen, so the screen is reopened to try the back arrow.
        screens.open(R.id.streakingInfoFragment, bundleOf("streakId" to 7))
        screens.click(R.id.back_arrow)
        screens.home()
    }
}
