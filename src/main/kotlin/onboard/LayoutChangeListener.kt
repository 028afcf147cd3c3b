package onboard

import android.view.View
import com.obrafen.mercury.mainpages.onboarding.OnboardFragment
import kotlinx.coroutines.launch

/** Starts the "streak created" animation once its overlay is laid out, that is once it shows. */
class LayoutChangeListener(private val fragment: OnboardFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        v.removeOnLayoutChangeListener(this)
        fragment.viewLifecycleScope.launch(block = OnboardingAnimation(fragment, null))
    }
}
