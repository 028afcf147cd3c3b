/*
 * Checks the reminder picker for streak 7, whose mobileId is id. picker writes the saved alarms as
 * JSON under SettingsRepository.ALARMS through the settings callback of Screens. It then opens
 * home first and the picker second, passing selectedStreakId. The tests read results from the
 * fragment's binding, its fields and its alarmManager, looking alarms up by the UUID parsed from
 * id.
 */
package com.obrafen.mercury.mainpages.streaking.fragments

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import androidx.core.os.bundleOf
import com.iamstreaking.streaking.R
import com.obrafen.mercury.Screens
import com.obrafen.mercury.data.database.classes.Alarm
import com.obrafen.mercury.data.database.classes.AlarmPeriodicity
import java.util.UUID
import managers.SettingsRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StreakAlarmPickerFragmentTest {
    /**
     * Serves both as the streak's mobileId in the JSON and as the picker argument. UUID.fromString
     * turns it into the key passed to findAlarm.
     */
    private val id = "00000000-0000-0000-0000-000000000007"

    /**
     * The default, an empty JSON array, means there is no saved alarm.
     */
    private fun picker(alarms: String = "[]"): Pair<Screens, StreakAlarmPickerFragment> {
        val screens = Screens("""{"users":[{"id":1}],"streaks":[{"id":7,"userId":1,"name":"Run","mobileId":"$id"}]}""", 1) {
            it.putString(SettingsRepository.ALARMS, alarms)
        }
        // Home goes on the back stack under the picker, and that is where set, back and delete are
        // expected to return.
        screens.open(R.id.streakerHomeFragment)
        return screens to screens.open(R.id.streakAlarmPickerFragment, bundleOf("selectedStreakId" to id)) as StreakAlarmPickerFragment
    }

    /**
     * Gives one boolean per view, true only when VISIBLE, so two bubbles can be compared as one
     * list.
     */
    private fun visible(vararg views: View) = views.map { it.visibility == View.VISIBLE }

    @Test
    fun showsTheReminderAndSetsAnother() {
        // A saved alarm with periodicity 1 at 7:30. spareIndex is expected to be 2, the same value
        // the last test expects after choosing weekly and then Tuesday.
        val (screens, fragment) = picker("""[{"streakId":"$id","periodicity":1,"expectedHours":7,"expectedMinutes":30,"time":1797336000000}]""")
        assertEquals(2, fragment.spareIndex)
        with(fragment.binding) {
            assertEquals("7:30", timeText.text.toString())
            // Periodicity 1 must show the weekly row (sundayBubble) and hide the monthly row
            // (firstBubble).
            assertEquals(listOf(true, false), visible(sundayBubble, firstBubble))
            // Every weekly bubble and the delete button must have been laid out with a width above
            // zero.
            assertTrue((fragment.getWeeklyBubbles().map { it.first } + deleteReminderButton).all { it.width > 0 })
            screens.click(R.id.monthly_label)
            // Tapping the monthly label swaps the rows: the weekly row is hidden and the monthly
            // row is shown.
            assertEquals(listOf(false, true), visible(sundayBubble, firstBubble))
            assertTrue(fragment.getMonthlyBubbles().all { it.first.width > 0 })
            assertEquals(monthlyLabel.left + 15, selected.left)
            fifteenthBubble.performClick()
            // Of the first, fifteenth and last bubbles, only the tapped fifteenth is selected.
            assertEquals(listOf(false, true, false), listOf(firstBubble, fifteenthBubble, lastBubble).map { it.isSelected })
            // Tapping the time opens a TimePickerDialog. The latest dialog is set to 18:05 and
            // confirmed, and the minutes are expected zero-padded.
            screens.click(R.id.time_text)
            (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(18, 5) }
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            assertEquals("18:05", timeText.text.toString())
            screens.click(R.id.set_label)
        }
        // After set, the stored alarm must hold MONTHLY_MIDDLE, which is the periodicity the
        // fifteenth bubble gives, with hour 18 and minute 5.
        val saved = fragment.alarmManager.findAlarm(UUID.fromString(id))!!
        assertEquals(listOf(AlarmPeriodicity.MONTHLY_MIDDLE.intValue, 18, 5), listOf(saved.periodicity, saved.expectedHours, saved.expectedMinutes))
        assertEquals(R.id.streakerHomeFragment, screens.nav.currentDestination!!.id)
    }

    @Test
    fun aMonthlyReminderIsSetAgainOnItsOwnDay() {
        // Only the periodicity is given, as MONTHLY_LAST. Setting again without any change must
        // keep it.
        val (screens, fragment) = picker("""[{"streakId":"$id","periodicity":${AlarmPeriodicity.MONTHLY_LAST.intValue}}]""")
        screens.click(R.id.set_label)
        assertEquals(AlarmPeriodicity.MONTHLY_LAST.intValue, fragment.alarmManager.findAlarm(UUID.fromString(id))!!.periodicity)
    }

    @Test
    fun withoutAReminderShowsNineDailyAndDeleteRemovesOne() {
        val (screens, first) = picker()
        // With no alarm, the time starts at 9:00 and neither bubble row is shown.
        assertEquals("9:00", first.binding.timeText.text.toString())
        assertEquals(listOf(false, false), visible(first.binding.sundayBubble, first.binding.firstBubble))
        screens.click(R.id.back_arrow)
        assertEquals(R.id.streakerHomeFragment, screens.nav.currentDestination!!.id)
        // A fresh picker is opened after going back, so choosing weekly and Tuesday starts from
        // the empty state.
        val fragment = screens.open(R.id.streakAlarmPickerFragment, bundleOf("selectedStreakId" to id)) as StreakAlarmPickerFragment
        fragment.binding.weeklyLabel.performClick()
        fragment.binding.tuesdayBubble.performClick()
        assertEquals(2, fragment.spareIndex)
        assertEquals(AlarmPeriodicity.WEEKLY, fragment.periodicity)
        // An alarm is saved directly through the manager, so that delete has one to remove.
        fragment.alarmManager.saveAlarm(Alarm(id))
        screens.click(R.id.delete_reminder_button)
        // Delete must leave no alarm for the streak and return home.
        assertNull(fragment.alarmManager.findAlarm(UUID.fromString(id)))
        assertEquals(R.id.streakerHomeFragment, screens.nav.currentDestination!!.id)
    }
}
