/*
 * Binds the category-naming overlay of the older onboarding: a ConstraintLayout root with a text
 * field for the name and a continue button.
 */
package databinding

import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById

class OnboardCategoriesBinding(
    private val rootView: ConstraintLayout,
    val categoryNamingEdit: EditText,
    val continueTutorialButton: View
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        /**
         * A root of any other layout type throws ClassCastException.
         */
        @JvmStatic
        fun bind(view: View) = OnboardCategoriesBinding(
            view as ConstraintLayout,
            requireChildViewById(R.id.category_naming_edit, view),
            requireChildViewById(R.id.continue_tutorial_button, view)
        )
    }
}
