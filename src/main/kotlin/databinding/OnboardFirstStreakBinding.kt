/*
 * Binds the first-streak page of the older onboarding: a skip button and a create-streak button
 * under a ConstraintLayout root.
 */
package databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById

class OnboardFirstStreakBinding(
    private val rootView: ConstraintLayout,
    val skip: View,
    val createStreakButton: View
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        /**
         * bind casts the root and throws for any other type.
         */
        @JvmStatic
        fun bind(view: View) = OnboardFirstStreakBinding(
            view as ConstraintLayout,
            requireChildViewById(R.id.skip, view),
            requireChildViewById(R.id.create_streak_button, view)
        )
    }
}
