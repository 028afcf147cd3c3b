/*
 * For code 1, swaps the post screen from the creation layout to the camera view; any other code is
 * ignored.
 */
package listeners

import android.view.View
import databinding.FragmentPostBinding

class CameraPreviewClickListener(private val target: Any, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            1 -> with(target as FragmentPostBinding) {
                cameraView.root.visibility = View.VISIBLE
                postCreationLayout.root.visibility = View.GONE
            }
        }
    }
}
