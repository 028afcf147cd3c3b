package h6

import android.view.View
import androidx.viewbinding.ViewBindings

object ViewBindingUtils {
    fun <T : View> findChildViewById(id: Int, root: View): T? = ViewBindings.findChildViewById(root, id)

    fun findChildView(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)

    /** What a generated `bind(View)` does for a view it keeps: throws naming the missing id. */
    fun <T : View> requireChildViewById(id: Int, root: View): T = findChildViewById(id, root)
        ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
}
