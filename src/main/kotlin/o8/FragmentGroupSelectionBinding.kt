/*
 * Binds the group selection screen. bind finds group_recycler under any root view and never casts
 * the root.
 */
package o8

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById
import ui.BindingHolder

class FragmentGroupSelectionBinding(private val rootView: View, val groupRecycler: RecyclerView) : BindingHolder {
    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentGroupSelectionBinding(view, requireChildViewById(R.id.group_recycler, view))
    }
}
