/*
 * Adds nothing: it passes the binding factory and layout straight to the r9 base fragment.
 */
package t8

import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import r9.BaseBindingFragment

abstract class FeedFragment<B : ViewBinding>(bindingInflater: (View) -> B, @LayoutRes layoutResource: Int) :
    BaseBindingFragment<B>(bindingInflater, layoutResource)
