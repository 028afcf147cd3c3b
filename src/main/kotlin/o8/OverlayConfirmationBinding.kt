/*
 * Binds a confirm-or-dismiss overlay with a title and a description;
 * FragmentAccountSettingsBinding binds it from its confirmation_overlay child.
 */
package o8

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById

class OverlayConfirmationBinding(
    private val rootView: LinearLayout,
    val title: TextView,
    val description: TextView,
    val confirmButton: View,
    val dismissButton: View
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * Static for Java callers; a root that isn't a LinearLayout makes the cast throw
         * ClassCastException.
         */
        @JvmStatic
        fun bind(view: View) = OverlayConfirmationBinding(view as LinearLayout, requireChildViewById(R.id.title, view),
            requireChildViewById(R.id.description, view), requireChildViewById(R.id.confirm_button, view),
            requireChildViewById(R.id.dismiss_button, view))
    }
}
