/*
 * Adds the current view's lifecycle scope and the activity cast to MainActivity.
 */
package ui

import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.obrafen.mercury.MainActivity
import r9.BaseBindingFragment

abstract class BindingFragment<B : ViewBinding>(bind: (View) -> B, @LayoutRes layout: Int) : BaseBindingFragment<B>(bind, layout) {
    /**
     * A getter, so each read follows the current view; with no view it throws.
     */
    val viewScope: LifecycleCoroutineScope get() = viewLifecycleOwner.lifecycleScope

    fun requireMercuryActivity() = requireActivity() as MainActivity
}
