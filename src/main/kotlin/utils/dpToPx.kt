/*
 * Converts dp to whole pixels, truncating: 10 dp at density 2.75 gives 27.
 */
package utils

import android.content.Context

fun dpToPx(dp: Int, context: Context): Int = (dp * context.resources.displayMetrics.density).toInt()
