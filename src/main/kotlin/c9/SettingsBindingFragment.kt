/*
 * A BindingFragment under another name that adds no members of its own.
 */
package c9

import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding

abstract class SettingsBindingFragment<B : ViewBinding>(bind: (View) -> B, @LayoutRes layout: Int) : BindingFragment<B>(bind, layout)
