/*
 * A binding fragment adding viewScope(), the coroutine scope tied to the fragment's current view
 * and cancelled when that view is destroyed.
 */
package screens

import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import r9.BaseBindingFragment

abstract class BindingFragment<B : ViewBinding>(bind: (View) -> B, @LayoutRes layout: Int) :
    BaseBindingFragment<B>(bind, layout) {

    fun viewScope() = viewLifecycleOwner.lifecycleScope
}
