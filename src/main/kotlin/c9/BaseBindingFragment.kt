/*
 * Extends the binding fragment of package r9, passing the factory and layout on unchanged.
 */
package c9

import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment<B : ViewBinding>(bindingFactory: (View) -> B, @LayoutRes layoutResId: Int) :
    r9.BaseBindingFragment<B>(bindingFactory, layoutResId)
