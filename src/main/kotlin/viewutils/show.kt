package viewutils

import android.view.View

/** Shows the view on the profile [profileOf]. */
fun View.show(profileOf: Int) {
    visibility = View.VISIBLE
}
