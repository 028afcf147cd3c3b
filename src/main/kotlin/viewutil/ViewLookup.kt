/*
 * Finds a descendant of root by id, or returns null when none has it.
 */
package viewutil

import android.view.View
import androidx.viewbinding.ViewBindings

object ViewLookup {
    fun findChild(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)
}
