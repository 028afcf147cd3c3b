/*
 * Tints the current background with one colour in every view state.
 */
package styling

import android.content.res.ColorStateList
import android.view.View

fun View.applyTint(color: Int) {
    backgroundTintList = ColorStateList.valueOf(color)
}
