/*
 * Adds a view-lifecycle coroutine scope and a way to reach the host activity.
 */
package c9

import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.obrafen.mercury.MainActivity
import kotlinx.coroutines.CoroutineScope

abstract class BindingFragment<B : ViewBinding>(bindingFactory: (View) -> B, @LayoutRes layoutResId: Int) :
    BaseBindingFragment<B>(bindingFactory, layoutResId) {

    fun viewScope(): CoroutineScope = viewLifecycleOwner.lifecycleScope

    /**
     * Returns the host activity cast to MainActivity, and throws for any other host.
     */
    fun requireViewModel() = requireActivity() as MainActivity
}
