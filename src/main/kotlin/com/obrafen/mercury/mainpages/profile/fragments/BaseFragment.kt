/*
 * Base fragment for the profile screens, adding a shortcut to the coroutine scope of the view
 * lifecycle.
 */
package com.obrafen.mercury.mainpages.profile.fragments

import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import r9.BaseBindingFragment

abstract class BaseFragment<B : ViewBinding>(bind: (View) -> B, @LayoutRes layout: Int) : BaseBindingFragment<B>(bind, layout) {
    /**
     * Throws IllegalStateException if read before the view is created or after it is destroyed.
     */
    val viewLifecycleScope: LifecycleCoroutineScope get() = viewLifecycleOwner.lifecycleScope
}
