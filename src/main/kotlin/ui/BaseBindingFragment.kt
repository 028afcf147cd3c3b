/*
 * Routes the base fragment's view-created hook to onViewBound, a no-op unless overridden, and
 * returns the activity as MainActivity.
 */
package ui

import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.obrafen.mercury.MainActivity

abstract class BaseBindingFragment<B : ViewBinding>(bind: (View) -> B, @LayoutRes layout: Int) : r9.BaseBindingFragment<B>(bind, layout) {
    open fun onViewBound(view: View) {}

    override fun onViewCreated(view: View) = onViewBound(view)

    fun tutorialHost() = requireActivity() as MainActivity
}
