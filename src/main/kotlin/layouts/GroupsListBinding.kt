/*
 * A binding over a layout whose root view is itself the groups recycler view.
 */
package layouts

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ui.BindingHolder

class GroupsListBinding(val groupsRecyclerView: RecyclerView) : BindingHolder {
    override fun getRoot() = groupsRecyclerView

    companion object {
        /**
         * bind casts the given view, so it must be that RecyclerView itself.
         */
        @JvmStatic
        fun bind(view: View) = GroupsListBinding(view as RecyclerView)
    }
}
