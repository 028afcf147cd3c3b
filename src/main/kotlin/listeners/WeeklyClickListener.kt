/*
 * For code 6, calls the alarm picker's updateFrequency with 1; any other code does nothing.
 */
package listeners

import android.view.View
import com.obrafen.mercury.mainpages.streaking.fragments.StreakAlarmPickerFragment

class WeeklyClickListener(private val target: Any, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            6 -> (target as StreakAlarmPickerFragment).updateFrequency(1)
        }
    }
}
