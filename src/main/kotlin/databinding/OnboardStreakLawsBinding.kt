/*
 * Binds the streak-laws overlay: a ConstraintLayout root and its continue button, found by id.
 */
package databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById

class OnboardStreakLawsBinding(
    private val rootView: ConstraintLayout,
    val continueTutorialButton: View
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        /**
         * The categories overlay uses the same continue_tutorial_button id; each binding is bound
         * from its own root.
         */
        @JvmStatic
        fun bind(view: View) = OnboardStreakLawsBinding(
            view as ConstraintLayout,
            requireChildViewById(R.id.continue_tutorial_button, view)
        )
    }
}
