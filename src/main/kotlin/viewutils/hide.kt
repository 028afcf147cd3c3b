package viewutils

import android.view.View

/** Hides the view on the profile [profileOf]. */
fun View.hide(profileOf: Int) {
    visibility = View.GONE
}
