/*
 * Binds the post-creation form. It holds fields for the post's text and image, and buttons for
 * media, camera, closing, removing the image, posting and picking a streak. A block shows the
 * selected streak's group, name, count, type and completion box.
 */
package databinding

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById

/**
 * Fourteen child views follow the root. bind passes them positionally, so this order and the order
 * of ids in bind must stay matched.
 */
class PostCreationLayoutBinding(
    private val rootView: View,
    val postImage: ImageView,
    val closeButton: View,
    val mediaButton: View,
    val postText: EditText,
    val cameraButton: View,
    val removeImageButton: View,
    val postButton: TextView,
    val streakBackground: View,
    val selectStreakButton: View,
    val groupNameText: TextView,
    val streakName: TextView,
    val streakCount: TextView,
    val streakType: TextView,
    val streakCompletionBox: View
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        /**
         * The root is not cast, so any View type works.
         */
        @JvmStatic
        fun bind(view: View) = PostCreationLayoutBinding(
            view, requireChildViewById(R.id.post_image, view), requireChildViewById(R.id.close_button, view),
            requireChildViewById(R.id.media_button, view), requireChildViewById(R.id.post_text, view),
            requireChildViewById(R.id.camera_button, view), requireChildViewById(R.id.remove_image_button, view),
            requireChildViewById(R.id.post_button, view), requireChildViewById(R.id.streak_background, view),
            requireChildViewById(R.id.select_streak_button, view), requireChildViewById(R.id.group_name_text, view),
            requireChildViewById(R.id.streak_name, view), requireChildViewById(R.id.streak_count, view),
            requireChildViewById(R.id.streak_type, view), requireChildViewById(R.id.streak_completion_box, view)
        )
    }
}
