/*
 * Base fragment that inflates its layout id, wraps the view in a binding, and offers
 * onViewCreated(view) as a hook that runs with the binding ready.
 */
package r9

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment<B : ViewBinding>(
    private val bind: (View) -> B,
    @LayoutRes layout: Int
) : Fragment(layout) {

    private var _binding: B? = null
    /**
     * Valid only between onCreateView and onDestroyView; at any other time the !! throws.
     */
    val binding: B get() = _binding!!

    open fun onViewCreated(view: View) {}

    // The binding exists before onViewCreated, which some screens override without calling super.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        super.onCreateView(inflater, container, savedInstanceState)?.also { _binding = bind(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view be collected while the fragment waits on
        // the back stack.
        _binding = null
    }
}
