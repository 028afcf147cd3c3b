/*
 * When n is 2, a click navigates to group creation; the target must be a Fragment, and any other n
 * does nothing.
 */
package u8

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.iamstreaking.streaking.R

class CreateGroupClickListener(private val target: Any, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            2 -> (target as Fragment).findNavController().navigate(R.id.groupCreationFragment)
        }
    }
}
