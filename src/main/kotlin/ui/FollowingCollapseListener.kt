/*
 * When n is 0, a click navigates up from the target Fragment; any other n does nothing.
 */
package ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

class FollowingCollapseListener(private val target: Any, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            0 -> (target as Fragment).findNavController().navigateUp()
        }
    }
}
