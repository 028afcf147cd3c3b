/*
 * Holds the subscriptions screen's recent-post list and its second list, both found by id under
 * the root passed to bind.
 */
package databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById

/**
 * Both fields are RecyclerView, so swapping their ids in bind would still compile.
 */
class FragmentSubscriptionsBinding(private val rootView: View, val recentPostRecyclerView: RecyclerView, val recyclerView: RecyclerView) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentSubscriptionsBinding(view, requireChildViewById(R.id.recent_post_recycler_view, view), requireChildViewById(R.id.recycler_view, view))
    }
}
