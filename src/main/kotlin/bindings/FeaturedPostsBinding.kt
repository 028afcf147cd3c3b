/*
 * Wraps a layout whose root view is itself the feed list.
 */
package bindings

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ui.BindingHolder

class FeaturedPostsBinding(val feedRecyclerView: RecyclerView) : BindingHolder {
    override fun getRoot() = feedRecyclerView

    companion object {
        /**
         * Throws ClassCastException unless the given view is a RecyclerView.
         */
        @JvmStatic
        fun bind(view: View) = FeaturedPostsBinding(view as RecyclerView)
    }
}
