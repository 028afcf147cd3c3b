package j8

import android.widget.TextView
import androidx.annotation.AttrRes

object ViewThemeUtils {
    /** Gives the text the colour that the theme sets for [attr]. */
    fun setTintAttr(view: TextView, @AttrRes attr: Int) = view.setTextColorAttr(attr)
}
