/*
 * Wraps a layout whose root is the recommended streaks list; bind throws unless it is handed a
 * RecyclerView.
 */
package bindings

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ui.BindingHolder

class RecommendedStreaksBinding(val recommendedStreaksRecycler: RecyclerView) : BindingHolder {
    override fun getRoot() = recommendedStreaksRecycler

    companion object {
        @JvmStatic
        fun bind(view: View) = RecommendedStreaksBinding(view as RecyclerView)
    }
}
