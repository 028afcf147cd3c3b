/*
 * Binds the notification overlay of the newer onboarding: a ConstraintLayout root with one
 * continue button found by id.
 */
package databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById

class OverlayNotificationBinding(
    private val rootView: ConstraintLayout,
    val continueButton: View
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        /**
         * The root cast throws for any other layout type.
         */
        @JvmStatic
        fun bind(view: View) = OverlayNotificationBinding(
            view as ConstraintLayout,
            requireChildViewById(R.id.continue_button, view)
        )
    }
}
