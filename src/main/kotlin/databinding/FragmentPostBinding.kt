/*
 * Binds the post screen. The camera controls and the post form come through their own bindings.
 * The media preview views sit alongside them, with the image preview typed as ImageView and the
 * video preview as a media3 PlayerView.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBinding
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById

class FragmentPostBinding(
    private val rootView: View,
    val cameraView: CameraViewBinding,
    val postCreationLayout: PostCreationLayoutBinding,
    val mediaPreviewLayout: View,
    val retakeMediaButton: View,
    val useButton: TextView,
    val imagePreview: ImageView,
    val videoPreview: PlayerView
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        /**
         * Arguments are positional, so each id must line up with its matching parameter; the root
         * is kept uncast.
         */
        @JvmStatic
        fun bind(view: View) = FragmentPostBinding(
            view, CameraViewBinding.bind(requireChildViewById(R.id.camera_view, view)),
            PostCreationLayoutBinding.bind(requireChildViewById(R.id.post_creation_layout, view)),
            requireChildViewById(R.id.media_preview_layout, view), requireChildViewById(R.id.retake_media_button, view),
            requireChildViewById(R.id.use_button, view), requireChildViewById(R.id.image_preview, view),
            requireChildViewById(R.id.video_preview, view)
        )
    }
}
