/*
 * Rechecks the username after every edit and sets the overlay's Next button to match; the other
 * two callbacks do nothing.
 */
package onboard

import android.text.Editable
import android.text.TextWatcher
import com.obrafen.mercury.mainpages.onboarding.OnboardFragment
import com.obrafen.mercury.mainpages.profile.fragments.validateUsername
import databinding.OverlayProfileSetupBinding

/** Next is enabled only for a valid username. */
class UsernameTextWatcher(private val overlay: OverlayProfileSetupBinding, private val fragment: OnboardFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Both checks must pass. isUsernameFilled runs first, so validateUsername is skipped
        // whenever it returns false.
        overlay.nextButton.isEnabled = fragment.isUsernameFilled() && overlay.username.validateUsername(fragment.resources)
    }
}
