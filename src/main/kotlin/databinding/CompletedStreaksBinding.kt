/*
 * Gives typed access to the completed-streaks screen: its RecyclerView and its SwipeRefreshLayout,
 * both found by id under the root passed to bind.
 */
package databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById

class CompletedStreaksBinding(private val rootView: View, val completedStreaksRecycler: RecyclerView, val refreshLayout: SwipeRefreshLayout) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        /**
         * The root is not cast, so bind accepts any view type.
         */
        @JvmStatic
        fun bind(view: View) = CompletedStreaksBinding(view, requireChildViewById(R.id.completed_streaks_recycler, view), requireChildViewById(R.id.refresh_layout, view))
    }
}
