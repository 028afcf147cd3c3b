/*
 * Binds the profile-setup overlay of the newer onboarding: the username field, a next button and
 * the choose-photo button under a ConstraintLayout root.
 */
package databinding

import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById

class OverlayProfileSetupBinding(
    private val rootView: ConstraintLayout,
    val username: EditText,
    val nextButton: View,
    val choosePhotoButton: View
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        /**
         * The children are looked up in argument order after the root cast, which throws for a
         * root that is not a ConstraintLayout.
         */
        @JvmStatic
        fun bind(view: View) = OverlayProfileSetupBinding(
            view as ConstraintLayout,
            requireChildViewById(R.id.username, view),
            requireChildViewById(R.id.next_button, view),
            requireChildViewById(R.id.choose_photo_button, view)
        )
    }
}
