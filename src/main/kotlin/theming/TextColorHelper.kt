/*
 * Only forwards to setTextColorFromAttr, for callers that need an object.
 */
package theming

import android.widget.TextView
import androidx.annotation.AttrRes
import extensions.setTextColorFromAttr

object TextColorHelper {
    fun applyColorAttribute(view: TextView, @AttrRes attr: Int) = view.setTextColorFromAttr(attr)
}
