/*
 * Looks up the members panel's list and its add, delete and remove buttons by id under the given
 * root during construction.
 */
package o8

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById

class MembersLayoutBinding(private val rootView: View) : ViewBinding {
    /**
     * The lookups run in field order as the object is built, so every child is fetched up front.
     */
    val membersRecycler: RecyclerView = requireChildViewById(R.id.members_recycler, rootView)
    val addButton: View = requireChildViewById(R.id.add_button, rootView)
    val deleteButton: View = requireChildViewById(R.id.delete_button, rootView)
    val removeButton: View = requireChildViewById(R.id.remove_button, rootView)

    override fun getRoot() = rootView
}
