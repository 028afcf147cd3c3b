/*
 * Binds the group home page. bind looks up the search bar, the create button and the groups list
 * by id under the root, and the root keeps its plain View type.
 */
package o8

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById

class GroupHomepageBinding(private val rootView: View, val searchBar: SearchView, val createGroupButton: View, val groupsList: RecyclerView) :
    ViewBinding {
    /**
     * Returns the same view that bind received.
     */
    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = GroupHomepageBinding(
            view, requireChildViewById(R.id.search_bar, view), requireChildViewById(R.id.create_group_button, view),
            requireChildViewById(R.id.groups_list, view)
        )
    }
}
