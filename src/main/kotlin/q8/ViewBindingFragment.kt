/*
 * Keeps a view binding for a DialogFragment whose content comes from a layout id; the binding is
 * built from the inflated view and dropped with it.
 */
package q8

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/** The dialog counterpart of r9.BaseBindingFragment: the binding exists before onViewCreated. */
abstract class ViewBindingFragment<B : ViewBinding>(
    private val bindingInflater: (View) -> B,
    @LayoutRes layoutResource: Int
) : DialogFragment(layoutResource) {

    private var _binding: B? = null
    /**
     * Reading binding before onCreateView or after onDestroyView throws, since _binding is null
     * then.
     */
    val binding: B get() = _binding!!

    /**
     * If the superclass returns no view, the binding is never set.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        super.onCreateView(inflater, container, savedInstanceState)?.also { _binding = bindingInflater(it) }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
