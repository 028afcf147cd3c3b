/*
 * Gives typed handles to the posts screen's RecyclerView and its SwipeRefreshLayout, both found by
 * id under the root given to bind.
 */
package databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById

class FragmentPostsBinding(private val rootView: View, val postList: RecyclerView, val swipeRefresh: SwipeRefreshLayout) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        /**
         * The root stays a plain View with no cast.
         */
        @JvmStatic
        fun bind(view: View) = FragmentPostsBinding(view, requireChildViewById(R.id.post_list, view), requireChildViewById(R.id.swipe_refresh, view))
    }
}
