/*
 * Binds the account settings screen. bind takes the root, casts it to FrameLayout and fetches each
 * button and label by id, then wraps each of the two overlay children in its own binding.
 */
package o8

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById

/**
 * bind must pass its arguments in this constructor order; most buttons share the View type, so two
 * swapped buttons would still compile.
 */
class FragmentAccountSettingsBinding(
    private val rootView: FrameLayout,
    val backButton: View,
    val username: TextView,
    val email: TextView,
    val changeUsernameButton: View,
    val changeEmailButton: View,
    val changePasswordButton: View,
    val subscriptionButton: View,
    val deactivateAccountButton: View,
    val deleteAccountButton: View,
    val changeUsernameOverlay: OverlayChangeAccountBinding,
    val confirmationOverlay: OverlayConfirmationBinding
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        /**
         * JvmStatic makes bind a static method for Java callers. A root that isn't a FrameLayout
         * makes the cast throw ClassCastException, and each overlay's own bind casts its root to
         * LinearLayout.
         */
        @JvmStatic
        fun bind(view: View) = FragmentAccountSettingsBinding(
            view as FrameLayout,
            requireChildViewById(R.id.back_button, view),
            requireChildViewById(R.id.username, view),
            requireChildViewById(R.id.email, view),
            requireChildViewById(R.id.change_username_button, view),
            requireChildViewById(R.id.change_email_button, view),
            requireChildViewById(R.id.change_password_button, view),
            requireChildViewById(R.id.subscription_button, view),
            requireChildViewById(R.id.deactivate_account_button, view),
            requireChildViewById(R.id.delete_account_button, view),
            OverlayChangeAccountBinding.bind(requireChildViewById(R.id.change_username_overlay, view)),
            OverlayConfirmationBinding.bind(requireChildViewById(R.id.confirmation_overlay, view))
        )
    }
}
