/*
 * Resolves colours from theme attributes or colour resources in a view's context.
 */
package theme

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes

object ThemeColors {
    /**
     * With resolveRefs true, references are followed and data holds the final value.
     */
    fun colorFromAttr(@AttrRes attr: Int, view: View): Int = TypedValue().also { view.context.theme.resolveAttribute(attr, it, true) }.data

    fun colorFromRes(@ColorRes color: Int, view: View): Int = view.context.getColor(color)

    fun setTextColorAttr(view: TextView, @AttrRes attr: Int) = view.setTextColor(colorFromAttr(attr, view))
}
