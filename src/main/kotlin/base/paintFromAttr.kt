package base

import android.graphics.Paint
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes

/** A fill paint in the colour that the view's theme gives [attr]. */
fun paintFromAttr(@AttrRes attr: Int, view: View) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    val value = TypedValue()
    view.context.theme.resolveAttribute(attr, value, true)
    color = value.data
}
