/*
 * Binds the create-group form, which has image, name and description fields, a privacy box, the
 * group streaks list, cancel and next buttons, an info overlay and a nested exit overlay. The
 * class fulfils bindings.StreaksBinding through groupStreaksRecycler, and that interface is named
 * in full because it shares this class's simple name.
 */
package o8

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById

/** fragment_group_creation: the create-group form. */
class StreaksBinding(
    private val rootView: View,
    val groupImage: ImageView,
    val groupName: EditText,
    val groupDescription: EditText,
    val privacyBox: TextView,
    val infoButton: View,
    override val groupStreaksRecycler: RecyclerView,
    val cancelButton: View,
    val nextButton: View,
    val recommendedStreaksInfoOverlay: View,
    val dismissOverlay: View,
    val exitGroupCreationOverlay: OverlayExitGroupCreationBinding
) : bindings.StreaksBinding {
    override fun getRoot() = rootView

    companion object {
        /**
         * One call binds the form and also the exit overlay, whose own binding is built from the
         * subtree under exit_group_creation_overlay, so its children are looked up within that
         * view only.
         */
        @JvmStatic
        fun bind(view: View) = StreaksBinding(
            view, requireChildViewById(R.id.group_image, view), requireChildViewById(R.id.group_name, view),
            requireChildViewById(R.id.group_description, view), requireChildViewById(R.id.privacy_box, view),
            requireChildViewById(R.id.info_button, view), requireChildViewById(R.id.group_streaks_recycler, view),
            requireChildViewById(R.id.cancel_button, view), requireChildViewById(R.id.next_button, view),
            requireChildViewById(R.id.recommended_streaks_info_overlay, view), requireChildViewById(R.id.dismiss_overlay, view),
            OverlayExitGroupCreationBinding.bind(requireChildViewById(R.id.exit_group_creation_overlay, view))
        )
    }
}
