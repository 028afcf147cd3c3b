/*
 * Types findViewById's result as nullable, for ids that may be absent.
 */
package h6

import android.view.View
import androidx.annotation.IdRes

fun <T : View> View.findNullableViewById(@IdRes id: Int): T? = findViewById(id)
