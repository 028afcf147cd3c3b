package util

import android.view.View
import androidx.viewbinding.ViewBindings

/** Child lookups for binders that cast the view themselves (h6.ViewBindingUtils' generic form infers Nothing under `?:`). */
object ViewBindingUtils {
    fun findChildViewById(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)
}
