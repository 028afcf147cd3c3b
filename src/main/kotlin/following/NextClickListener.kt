/*
 * For code 2, saves the username typed on the onboarding profile overlay for the signed-in user,
 * reloads that user and goes into the app.
 */
package following

import android.view.View
import com.obrafen.mercury.mainpages.onboarding.OnboardFragment
import databinding.OverlayProfileSetupBinding
import forms.enterApp
import kotlinx.coroutines.launch

class NextClickListener(private val target: Any, private val n: Int, private val more: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            2 -> with(target as OnboardFragment) {
                val username = (more as OverlayProfileSetupBinding).username.text.toString()
                // The three steps run in order in one coroutine, so the app opens only after the
                // update and the reload have returned.
                viewLifecycleScope.launch {
                    networkMonitor.updateUser(state.me.value.copy(username = username))
                    state.loadMe()
                    enterApp()
                }
            }
        }
    }
}
