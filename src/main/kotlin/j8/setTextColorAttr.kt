/*
 * Sets a text view's colour from a theme attribute of its own context.
 */
package j8

import android.widget.TextView
import androidx.annotation.AttrRes

fun TextView.setTextColorAttr(@AttrRes attr: Int) = setTextColor(ColorResolver.getAttrColor(attr, this))
