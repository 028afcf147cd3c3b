/*
 * When n is 1, a click opens the streak-creation screen for the tapped group streak.
 */
package streaks

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.iamstreaking.streaking.R
import com.obrafen.mercury.data.database.classes.GroupStreak
import y8.GroupCreateStreakFragmentArgs

class StreakClickListener(private val target: Any, private val n: Int, private val extra: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            // extra must be a Fragment and target a GroupStreak; the streak's name goes into the
            // arguments.
            1 -> (extra as Fragment).findNavController()
                .navigate(R.id.groupCreateStreakFragment, GroupCreateStreakFragmentArgs(false, (target as GroupStreak).name).toBundle())
        }
    }
}
