/*
 * For n = 3 it stores the daily reminder switch's checked state in the reminders setting; by the
 * time of the click the switch has already toggled.
 */
package r8

import android.view.View
import com.obrafen.mercury.mainpages.menu.AppSettingsFragment
import o8.FragmentAppSettingsBinding

class ReminderSwitchListener(private val binding: FragmentAppSettingsBinding, private val n: Int, private val fragment: AppSettingsFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            3 -> fragment.state.reminders.set(binding.dailyReminderSwitch.isChecked)
        }
    }
}
