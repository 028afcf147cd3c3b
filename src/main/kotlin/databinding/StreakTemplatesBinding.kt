/*
 * Wraps the templates overlay root as a ViewGroup. The category list is looked up once at
 * construction, while the four buttons are looked up again on every read. Building the binding
 * therefore searches only for the recycler's id.
 */
package databinding

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById
import ui.BindingHolder

/** The suggested-templates overlay, as streak creation and onboarding each lay it out. */
class StreakTemplatesBinding(view: View) : BindingHolder {
    /**
     * The cast throws if the bound view is not a ViewGroup.
     */
    private val rootView = view as ViewGroup
    val backArrow: View get() = requireChildViewById(R.id.back_arrow, rootView)
    val skipButton: View get() = requireChildViewById(R.id.skip_button, rootView)
    val createCustomButton: View get() = requireChildViewById(R.id.create_custom_button, rootView)
    val closeButton: View get() = requireChildViewById(R.id.close_button, rootView)
    val categoryRecycler: RecyclerView = requireChildViewById(R.id.category_recycler, rootView)

    override fun getRoot(): ViewGroup = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = StreakTemplatesBinding(view)
    }
}
