/*
 * For code 2, pops the target fragment's navigation back stack; any other code does nothing.
 */
package listeners

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

class BackClickListener(private val target: Any, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            2 -> (target as Fragment).findNavController().popBackStack()
        }
    }
}
