/*
 * For case 4, a click calls the fragment's setupConfirmationOverlay with true; any other n makes
 * the click do nothing.
 */
package a5

import android.view.View
import com.obrafen.mercury.mainpages.menu.AccountSettingsFragment

class DeleteAccountClickListener(private val fragment: AccountSettingsFragment, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            4 -> fragment.setupConfirmationOverlay(true)
        }
    }
}
