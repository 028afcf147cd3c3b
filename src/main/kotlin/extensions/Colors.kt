/*
 * Resolves colours for a view's context, from a theme attribute through its theme or from a colour
 * resource, and colours a text view from an attribute.
 */
package extensions

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** The colour that the view's theme gives [attr]. */
fun getColorFromAttr(@AttrRes attr: Int, view: View) =
    TypedValue().also { view.context.theme.resolveAttribute(attr, it, true) }.data

fun getColorFromRes(@ColorRes res: Int, view: View) = ContextCompat.getColor(view.context, res)

/**
 * The text view itself is the view whose theme resolves attr.
 */
fun TextView.setTextColorFromAttr(@AttrRes attr: Int) = setTextColor(getColorFromAttr(attr, this))
