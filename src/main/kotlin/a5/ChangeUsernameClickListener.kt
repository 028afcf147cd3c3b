/*
 * For case 2, a click calls openAccountChange prefilled with the current username; the entered
 * text goes to networking.updateUser as a copy of state.me.value with that username.
 */
package a5

import android.view.View
import c9.openAccountChange
import com.obrafen.mercury.mainpages.menu.AccountSettingsFragment

class ChangeUsernameClickListener(private val fragment: AccountSettingsFragment, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            2 -> with(fragment) {
                openAccountChange("Change Username", state.me.value.username) { networking.updateUser(state.me.value.copy(username = it)) }
            }
        }
    }
}
