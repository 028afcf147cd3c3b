package databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById
import ui.BindingHolder

class StreakTemplatesBinding(
    private val rootView: ConstraintLayout,
    val closeButton: View,
    val categoryRecycler: RecyclerView
) : BindingHolder {
    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = StreakTemplatesBinding(
            view as ConstraintLayout,
            requireChildViewById(R.id.close_button, view),
            requireChildViewById(R.id.category_recycler, view)
        )
    }
}
