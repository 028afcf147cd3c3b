/*
 * Resolves colours for a view through its context, either from colour resources or from theme
 * attributes.
 */
package j8

import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes

object ColorResolver {
    fun getColor(@ColorRes color: Int, view: View) = view.context.getColor(color)

    /**
     * The attribute is resolved through the view's theme, following references, and the raw data
     * is returned as the colour.
     */
    fun getAttrColor(@AttrRes attr: Int, view: View) = TypedValue().also { view.context.theme.resolveAttribute(attr, it, true) }.data
}
