/*
 * Finds the user search list under the root view once, when built; that root itself is the
 * binding's root.
 */
package bindings

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById
import ui.BindingHolder

class ReworkGroupConnectionBinding(private val rootView: View) : BindingHolder {
    val userSearchRecycler: RecyclerView = requireChildViewById(R.id.user_search_recycler, rootView)

    override fun getRoot() = rootView
}
