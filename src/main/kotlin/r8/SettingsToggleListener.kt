package r8

import android.view.View
import com.obrafen.mercury.mainpages.menu.AppSettingsFragment
import o8.FragmentAppSettingsBinding

class SettingsToggleListener(private val fragment: AppSettingsFragment, private val n: Int, private val binding: FragmentAppSettingsBinding) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            // The tap has toggled the ads switch; ads stay on without a subscription.
            3 -> if (fragment.state.me.value.paymentTier == 0) binding.adsSwitch.isChecked = true
        }
    }
}
