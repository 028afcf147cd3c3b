/*
 * Acts only for code 4, with the extra being the alarm picker fragment.
 */
package listeners

import android.view.View
import androidx.navigation.fragment.findNavController
import com.obrafen.mercury.mainpages.streaking.fragments.StreakAlarmPickerFragment
import java.util.UUID

class DeleteReminderClickListener(private val target: Any, private val n: Int, private val extra: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            // deletes the streak's reminder and closes the overlay
            4 -> with(extra as StreakAlarmPickerFragment) {
                // The selected streak id must be a UUID string, or fromString throws before
                // anything is deleted.
                alarmManager.deleteAlarm(UUID.fromString(viewModel.selectedStreakId()))
                // Runs after the delete call returns.
                findNavController().popBackStack()
            }
        }
    }
}
