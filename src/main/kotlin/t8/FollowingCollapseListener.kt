package t8

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.obrafen.mercury.mainpages.streaking.fragments.StreakAlarmPickerFragment

class FollowingCollapseListener(private val target: Any, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            1 -> (target as Fragment).findNavController().popBackStack()
            7 -> (target as StreakAlarmPickerFragment).updateFrequency(0)
        }
    }
}
