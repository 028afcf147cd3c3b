/*
 * When n is 1, a click asks the account settings fragment to set up its confirmation overlay.
 */
package t8

import android.view.View
import com.obrafen.mercury.mainpages.menu.AccountSettingsFragment

class DeactivateAccountClickListener(private val fragment: AccountSettingsFragment, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            1 -> fragment.setupConfirmationOverlay(false)
        }
    }
}
