/*
 * Parses strings like "#RRGGBB"; unknown formats throw IllegalArgumentException.
 */
package styling

import android.graphics.Color

fun String.parseColor(): Int = Color.parseColor(this)
