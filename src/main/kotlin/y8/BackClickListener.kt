/*
 * Pops the navigation back stack when n is 3 or 8. Any other n leaves the click unhandled.
 */
package y8

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

class BackClickListener(private val fragment: Fragment, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            3, 8 -> fragment.findNavController().popBackStack()
        }
    }
}
