/*
 * Binds the congratulations overlay: a ConstraintLayout root and its intro button, found by id.
 */
package databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById

class OnboardCongratsBinding(
    private val rootView: ConstraintLayout,
    val introButton: View
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        /**
         * The cast throws if the root is another layout type.
         */
        @JvmStatic
        fun bind(view: View) = OnboardCongratsBinding(
            view as ConstraintLayout,
            requireChildViewById(R.id.intro_button, view)
        )
    }
}
