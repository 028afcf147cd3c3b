/*
 * For case 7, a click calls openAccountChange with a title and an empty starting value, handing
 * the entered text to networking.changePassword.
 */
package a5

import android.view.View
import c9.openAccountChange
import com.obrafen.mercury.mainpages.menu.AccountSettingsFragment

class ChangePasswordClickListener(private val fragment: AccountSettingsFragment, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            7 -> with(fragment) { openAccountChange("Change Password", "") { networking.changePassword(it) } }
        }
    }
}
