/*
 * Runs one of six actions chosen by n, each casting target to the type it needs. A mismatched
 * target throws, and an unknown n does nothing.
 */
package t8

import android.app.TimePickerDialog
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.obrafen.mercury.mainpages.menu.AppSettingsFragment
import com.obrafen.mercury.mainpages.onboarding.OnboardFragment
import o8.FragmentAccountSettingsBinding
import o8.FragmentSubscriptionsBinding
import state.EndOfDay
import com.obrafen.mercury.mainpages.streaking.fragments.StreakAlarmPickerFragment

class FollowingCollapseListener(private val target: Any, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            1 -> (target as Fragment).findNavController().popBackStack()
            2 -> (target as FragmentAccountSettingsBinding).changeUsernameOverlay.root.visibility = View.GONE
            3 -> with(target as AppSettingsFragment) {
                // Only the hour is kept. Picking 9:45 PM stores 21 in endOfDayHour and in the
                // saved setting, and the button shows it formatted with minute 0.
                TimePickerDialog(requireContext(), { _, hour, _ ->
                    endOfDayHour = hour
                    // Persists the hour through the shared settings, so the reset time outlives
                    // the screen.
                    state.endOfDay.set(EndOfDay(hour))
                    binding.streakResetTimeButton.text = time.format(hour, 0)
                }, endOfDayHour, 0, false).show()
            }
            7 -> (target as StreakAlarmPickerFragment).updateFrequency(0)
            4 -> (target as OnboardFragment).showStep(3)
            // Hides the following list and its collapse button together.
            5 -> with(target as FragmentSubscriptionsBinding) {
                followingList.visibility = View.GONE
                collapseButton.visibility = View.GONE
            }
        }
    }
}
