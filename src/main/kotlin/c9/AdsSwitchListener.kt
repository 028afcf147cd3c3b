/*
 * Saves each change of the ads switch through the fragment's settings repository.
 */
package c9

import android.widget.CompoundButton
import com.obrafen.mercury.mainpages.menu.AppSettingsFragment

class AdsSwitchListener(private val fragment: AppSettingsFragment, private val n: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Only n 0 saves; other values ignore the change.
        when (n) {
            0 -> fragment.settingsRepository.setAds(isChecked)
        }
    }
}
