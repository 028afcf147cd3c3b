package theming

import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.AttrRes

/** Colours the text with the theme's colour [attr]. */
fun TextView.setColor(@AttrRes attr: Int) {
    val value = TypedValue()
    context.theme.resolveAttribute(attr, value, true)
    setTextColor(value.data)
}
