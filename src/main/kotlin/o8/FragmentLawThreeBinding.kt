/*
 * Holds a ConstraintLayout root with its cancel button and banner, all passed in by the caller; no
 * view lookup happens.
 */
package o8

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

class FragmentLawThreeBinding(private val rootView: ConstraintLayout, val cancelButton: ImageView, val lawThreeBanner: View) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
