/*
 * When n is 4, a click opens the account-change form for the email and sends the new value to the
 * server.
 */
package t8

import android.view.View
import c9.openAccountChange
import com.obrafen.mercury.mainpages.menu.AccountSettingsFragment

class ChangeEmailClickListener(private val fragment: AccountSettingsFragment, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            // me is read again inside the callback, so the latest record is the one copied.
            4 -> with(fragment) {
                // A new email is not validated yet.
                openAccountChange("Change Email", state.me.value.login) { networking.updateUser(state.me.value.copy(login = it, emailValid = false)) }
            }
        }
    }
}
