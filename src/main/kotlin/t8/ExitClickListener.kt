/*
 * When n is 1, a click leaves group creation for the groups screen; the target must be a
 * GroupCreationFragment.
 */
package t8

import android.view.View
import com.obrafen.mercury.mainpages.groups.fragments.GroupCreationFragment

class ExitClickListener(private val target: Any, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            1 -> (target as GroupCreationFragment).exitToGroups()
        }
    }
}
