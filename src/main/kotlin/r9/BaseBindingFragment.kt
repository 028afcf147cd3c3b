package r9

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment<B : ViewBinding>(
    private val bind: (View) -> B,
    @LayoutRes layout: Int
) : Fragment(layout) {

    private var _binding: B? = null
    val binding: B get() = _binding!!

    open fun onViewCreated(view: View) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = bind(view)
        onViewCreated(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
