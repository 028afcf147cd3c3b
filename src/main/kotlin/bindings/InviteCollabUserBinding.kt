/*
 * Finds the user list and the search view under the root view once, when built, and hands that
 * root back as the binding's root.
 */
package bindings

import android.view.View
import android.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById
import ui.BindingHolder

class InviteCollabUserBinding(private val rootView: View) : BindingHolder {
    val userRecycler: RecyclerView = requireChildViewById(R.id.user_recycler, rootView)
    val searchView: SearchView = requireChildViewById(R.id.search_view, rootView)

    override fun getRoot() = rootView
}
