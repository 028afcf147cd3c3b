/*
 * For code 11, opens a 24-hour time picker for the alarm picker fragment.
 */
package listeners

import android.app.TimePickerDialog
import android.view.View
import com.obrafen.mercury.mainpages.streaking.fragments.StreakAlarmPickerFragment

class TimeClickListener(private val target: Any, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            // the reminder's time: picked in a dialog, then shown
            11 -> with(target as StreakAlarmPickerFragment) {
                // Opens at the fragment's expected time; the last argument true selects 24-hour
                // mode.
                TimePickerDialog(requireContext(), { _, hours, minutes ->
                    expectedHours = hours
                    // The picked time is stored first, so the next open starts from it, and is
                    // then shown formatted.
                    expectedMinutes = minutes
                    binding.timeText.text = temporal.format(hours, minutes)
                }, expectedHours, expectedMinutes, true).show()
            }
        }
    }
}
