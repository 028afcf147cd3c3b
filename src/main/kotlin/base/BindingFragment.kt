/*
 * Lets a binding fragment reach its host MainActivity.
 */
package base

import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.obrafen.mercury.MainActivity
import r9.BaseBindingFragment

abstract class BindingFragment<B : ViewBinding>(bind: (View) -> B, @LayoutRes layout: Int) : BaseBindingFragment<B>(bind, layout) {
    /**
     * Throws if the host is any other activity.
     */
    fun requireMainActivity() = requireActivity() as MainActivity
}
