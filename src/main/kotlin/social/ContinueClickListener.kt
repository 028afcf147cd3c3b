/*
 * When n is 4, a click shows onboarding step 4 on the target, which must be an OnboardFragment.
 */
package social

import android.view.View
import com.obrafen.mercury.mainpages.onboarding.OnboardFragment

class ContinueClickListener(private val target: Any, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            4 -> (target as OnboardFragment).showStep(4)
        }
    }
}
