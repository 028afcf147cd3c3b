/*
 * Builds the collaborative screen's binding by looking its children up under the root view in the
 * constructor.
 */
package o8

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById
import ui.BindingHolder

/** The collaborative streak screen: its list and the members panel. */
class CollaborativeBinding(private val rootView: View) : BindingHolder {
    val recyclerView: RecyclerView = requireChildViewById(R.id.recycler_view, rootView)
    /**
     * The members panel is wrapped in its own binding, built from the members_layout child.
     */
    val membersLayout = MembersLayoutBinding(requireChildViewById(R.id.members_layout, rootView))

    override fun getRoot() = rootView
}
