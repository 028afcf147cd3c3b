/*
 * Binds the register-user overlay of the older onboarding: a ConstraintLayout root and the button
 * that skips the tutorial.
 */
package databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById

class OnboardRegisterUserBinding(
    private val rootView: ConstraintLayout,
    val skipTutorialButton: View
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        /**
         * Any other root type makes the cast throw.
         */
        @JvmStatic
        fun bind(view: View) = OnboardRegisterUserBinding(
            view as ConstraintLayout,
            requireChildViewById(R.id.skip_tutorial_button, view)
        )
    }
}
