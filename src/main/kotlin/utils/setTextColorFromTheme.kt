package utils

import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.AttrRes

/** Gives the text the colour that the view's theme sets for [attr]. */
fun TextView.setTextColorFromTheme(@AttrRes attr: Int) =
    setTextColor(TypedValue().also { context.theme.resolveAttribute(attr, it, true) }.data)
