/*
 * Wraps the liked-by root view and the RecyclerView found under it by the liked_by_recycler_view
 * id.
 */
package databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById

class LikedByBinding(private val rootView: View, val likedByRecyclerView: RecyclerView) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = LikedByBinding(view, requireChildViewById(R.id.liked_by_recycler_view, view))
    }
}
