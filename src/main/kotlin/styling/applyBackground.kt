/*
 * Fills the background with one ARGB colour int, in place of any other drawable.
 */
package styling

import android.view.View

fun View.applyBackground(color: Int) = setBackgroundColor(color)
