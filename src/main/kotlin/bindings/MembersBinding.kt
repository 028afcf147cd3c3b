/*
 * Wraps a layout whose root is the members list; bind casts the view and fails on any other type.
 */
package bindings

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ui.BindingHolder

class MembersBinding(val membersRecycler: RecyclerView) : BindingHolder {
    override fun getRoot() = membersRecycler

    companion object {
        @JvmStatic
        fun bind(view: View) = MembersBinding(view as RecyclerView)
    }
}
