/*
 * Holds the three child views of the overlay for leaving group creation (message, continue and
 * exit), found once from the overlay's root so callers reach them as typed fields.
 */
package o8

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils

class OverlayExitGroupCreationBinding(private val rootView: View, val messageText: TextView, val continueButton: TextView, val exitButton: View) :
    ViewBinding {
    override fun getRoot() = rootView

    companion object {
        /**
         * bind expects the overlay's own root and not the whole screen; StreaksBinding passes it
         * the view found at exit_group_creation_overlay.
         */
        @JvmStatic
        fun bind(view: View) = OverlayExitGroupCreationBinding(
            view, ViewBindingUtils.requireChildViewById(R.id.message_text, view),
            ViewBindingUtils.requireChildViewById(R.id.continue_button, view), ViewBindingUtils.requireChildViewById(R.id.exit_button, view)
        )
    }
}
