/*
 * A StackBinding that finds the stack list under its root view once, when built, and returns that
 * root.
 */
package bindings

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById
import o8.StackBinding

class StackListBinding(private val rootView: View) : StackBinding {
    val stackRecycler: RecyclerView = requireChildViewById(R.id.stack_recycler, rootView)

    override fun getRoot() = rootView
}
