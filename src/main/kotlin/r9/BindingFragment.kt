/*
 * Routes the onViewCreated hook to onBindView, so subclasses override onBindView instead.
 */
package r9

import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding

abstract class BindingFragment<B : ViewBinding>(bind: (View) -> B, @LayoutRes layout: Int) :
    BaseBindingFragment<B>(bind, layout) {

    open fun onBindView(view: View) {}

    override fun onViewCreated(view: View) = onBindView(view)
}
