/*
 * Wraps the streak selection screen's root and the RecyclerView found under it by id; bind does no
 * cast on the root.
 */
package databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById

class FragmentStreakSelectionBinding(private val rootView: View, val streakRecycler: RecyclerView) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentStreakSelectionBinding(view, requireChildViewById(R.id.streak_recycler, view))
    }
}
