/*
 * For case 6, a click navigates the fragment's NavController to R.id.appSettingsFragment; any
 * other n makes the click do nothing.
 */
package a5

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.iamstreaking.streaking.R

class AppSettingsClickListener(private val fragment: Fragment, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            6 -> fragment.findNavController().navigate(R.id.appSettingsFragment)
        }
    }
}
