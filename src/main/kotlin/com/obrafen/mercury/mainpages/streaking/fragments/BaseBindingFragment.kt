/*
 * Extends the r9 binding fragment with viewScope, a coroutine scope that is cancelled when the
 * fragment's view is destroyed.
 */
package com.obrafen.mercury.mainpages.streaking.fragments

import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment<B : ViewBinding>(bind: (View) -> B, @LayoutRes layout: Int) :
    r9.BaseBindingFragment<B>(bind, layout) {

    val viewScope get() = viewLifecycleOwner.lifecycleScope
}
