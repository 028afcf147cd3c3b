/*
 * Saves a streak reminder from the picker. The date is today, or for weekly kinds the next
 * matching weekday. The time is the picked hour and minute in the device's zone, stored as epoch
 * milliseconds.
 */
package reminders

import android.view.View
import androidx.navigation.fragment.findNavController
import com.obrafen.mercury.data.database.classes.Alarm
import com.obrafen.mercury.data.database.classes.AlarmPeriodicity
import com.obrafen.mercury.mainpages.streaking.fragments.StreakAlarmPickerFragment
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.TemporalAdjusters

class SetReminderClickListener(private val target: Any, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            // stores the reminder as shown, then closes the overlay; a weekly one rings on the picked day (spareIndex 0 = Sunday)
            8 -> with(target as StreakAlarmPickerFragment) {
                val weekly = periodicity == AlarmPeriodicity.WEEKLY || periodicity == AlarmPeriodicity.COLLAB_WEEKLY
                // DayOfWeek.plus wraps around the week, so spareIndex 2 gives TUESDAY. nextOrSame
                // then keeps today if today is Tuesday, and otherwise moves to the coming Tuesday,
                // up to six days ahead.
                val day = if (weekly) LocalDate.now().with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY.plus(spareIndex.toLong())))
                else LocalDate.now()
                val time = day.atTime(expectedHours, expectedMinutes).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                alarmManager.saveAlarm(Alarm(viewModel.selectedStreakId()!!, periodicity.intValue, expectedHours, expectedMinutes, time))
                findNavController().popBackStack()
            }
        }
    }
}
