/*
 * Adds viewLifecycleScope to r9's binding fragment, a coroutine scope cancelled when the
 * fragment's view is destroyed.
 */
package onboard

import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment<B : ViewBinding>(bind: (View) -> B, @LayoutRes layout: Int) : r9.BaseBindingFragment<B>(bind, layout) {
    /**
     * Read it only while a view exists, because viewLifecycleOwner throws before onCreateView and
     * after onDestroyView.
     */
    val viewLifecycleScope: LifecycleCoroutineScope get() = viewLifecycleOwner.lifecycleScope
}
