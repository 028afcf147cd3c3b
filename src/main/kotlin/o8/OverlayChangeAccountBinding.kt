/*
 * Binds an overlay that has a title, an editable value and confirm and dismiss buttons;
 * FragmentAccountSettingsBinding binds it from its change_username_overlay child.
 */
package o8

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById

class OverlayChangeAccountBinding(
    private val rootView: LinearLayout,
    val title: TextView,
    val value: EditText,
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
        fun bind(view: View) = OverlayChangeAccountBinding(view as LinearLayout, requireChildViewById(R.id.title, view),
            requireChildViewById(R.id.value, view), requireChildViewById(R.id.confirm_button, view),
            requireChildViewById(R.id.dismiss_button, view))
    }
}
