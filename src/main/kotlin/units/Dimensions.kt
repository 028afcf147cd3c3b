/*
 * Converts dp to pixels by density, unrounded: 10 dp at 2.75 gives 27.5.
 */
package units

import android.content.Context

object Dimensions {
    fun dpToPx(dp: Int, context: Context): Float = dp * context.resources.displayMetrics.density
}
