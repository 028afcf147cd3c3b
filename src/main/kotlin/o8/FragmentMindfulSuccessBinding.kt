/*
 * Binds a page whose only named child is back_arrow. bind casts the root to ConstraintLayout, so
 * any other layout type throws ClassCastException, and it is static for Java callers.
 */
package o8

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils

class FragmentMindfulSuccessBinding(private val rootView: ConstraintLayout, val backArrow: View) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentMindfulSuccessBinding(view as ConstraintLayout, ViewBindingUtils.requireChildViewById(R.id.back_arrow, view))
    }
}
