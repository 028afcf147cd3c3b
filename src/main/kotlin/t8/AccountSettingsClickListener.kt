/*
 * When n is 2, a click navigates from the fragment to account settings; any other n does nothing.
 */
package t8

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.iamstreaking.streaking.R

class AccountSettingsClickListener(private val fragment: Fragment, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            2 -> fragment.findNavController().navigate(R.id.accountSettingsFragment)
        }
    }
}
