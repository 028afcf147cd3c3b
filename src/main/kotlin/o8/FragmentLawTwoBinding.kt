/*
 * Holds a ConstraintLayout root with its cancel button, banner and image, all passed in by the
 * caller; nothing is looked up.
 */
package o8

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

class FragmentLawTwoBinding(private val rootView: ConstraintLayout, val cancelButton: ImageView, val lawTwoBanner: View, val lawTwoImage: View) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
