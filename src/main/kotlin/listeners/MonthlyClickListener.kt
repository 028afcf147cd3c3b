/*
 * For code 4, calls the alarm picker's updateFrequency with 2; any other code does nothing.
 */
package listeners

import android.view.View
import com.obrafen.mercury.mainpages.streaking.fragments.StreakAlarmPickerFragment

class MonthlyClickListener(private val target: Any, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            4 -> (target as StreakAlarmPickerFragment).updateFrequency(2)
        }
    }
}
