/*
 * Holds the camera screen's root and its back, capture and record buttons, each found by id under
 * that root.
 */
package databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById

class CameraViewBinding(private val rootView: View, val backButton: View, val captureButton: View, val recordButton: View) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        /**
         * The root stays a plain View with no cast, so bind accepts any view type.
         */
        @JvmStatic
        fun bind(view: View) = CameraViewBinding(view, requireChildViewById(R.id.back_button, view),
            requireChildViewById(R.id.capture_button, view), requireChildViewById(R.id.record_button, view))
    }
}
