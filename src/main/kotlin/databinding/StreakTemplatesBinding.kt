package databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById
import ui.BindingHolder

class StreakTemplatesBinding(private val rootView: View) : BindingHolder {
    val backArrow: View = requireChildViewById(R.id.back_arrow, rootView)
    val skipButton: View = requireChildViewById(R.id.skip_button, rootView)
    val createCustomButton: View = requireChildViewById(R.id.create_custom_button, rootView)
    val categoryRecycler: RecyclerView = requireChildViewById(R.id.category_recycler, rootView)

    override fun getRoot() = rootView
}
