/*
 * Exposes the binding, the view's lifecycle scope and the activity as MainActivity.
 */
package ui

import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.obrafen.mercury.MainActivity
import r9.BaseBindingFragment

abstract class BaseFragment<B : ViewBinding>(bind: (View) -> B, @LayoutRes layout: Int) : BaseBindingFragment<B>(bind, layout) {
    fun requireBinding() = binding

    /** The scope of the screen's view, where its work runs. */
    fun requireViewModel() = viewLifecycleOwner.lifecycleScope

    /**
     * requireActivity throws when the fragment is detached, and the cast throws for any other
     * activity.
     */
    fun requireMainActivity() = requireActivity() as MainActivity
}
