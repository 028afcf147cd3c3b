package com.obrafen.mercury.base

import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.navigation.NavController
import androidx.viewbinding.ViewBinding
import r9.BaseBindingFragment

abstract class BaseFragment<B : ViewBinding>(bind: (View) -> B, @LayoutRes layout: Int) : BaseBindingFragment<B>(bind, layout) {
    /** Leaves this screen by the graph's action [actionId]. */
    fun startTransitionFrom(nav: NavController, @IdRes actionId: Int) = nav.navigate(actionId)

    /** What a screen does each time it starts; nothing unless it says. */
    open fun setUpScreen() {}
}
