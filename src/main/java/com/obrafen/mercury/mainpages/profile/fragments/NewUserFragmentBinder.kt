/*
 * Builds the view binding for the login and account creation screen from a layout that is already
 * inflated, and NewUserFragment passes it to its base class along with
 * R.layout.fragment_new_login_page. The single invoke method works through the layout in three
 * stages: first some views found from the root, then the children of overlay_interactive, which
 * are wrapped in an OverlayInteractiveBinding, and then the remaining views found from the root,
 * before it builds the outer binding. Each lookup either returns the view or ends the whole
 * binding with an exception, so a binding that is returned holds every required view.
 */
package com.obrafen.mercury.mainpages.profile.fragments

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obrafen.mercury.databinding.FragmentNewLoginPageBinding
import com.obrafen.mercury.databinding.OverlayInteractiveBinding
import com.iamstreaking.streaking.R
import viewutil.ViewLookup

/**
 * This class is responsible for binding views to a FragmentNewLoginPageBinding object.
 *
 * It is a Kotlin object of the function type (View) -> FragmentNewLoginPageBinding.
 *
 * The invoke method takes a View object as a parameter and looks up each required child view.
 * It then returns a new instance of FragmentNewLoginPageBinding with all the found views.
 */
internal object NewUserFragmentBinder : (View) -> FragmentNewLoginPageBinding {
    /**
     * Binds the given view to a FragmentNewLoginPageBinding object, throwing a
     * NullPointerException naming the first required view that is missing.
     */
    override fun invoke(view: View): FragmentNewLoginPageBinding {
        // Lookups run in source order and the first missing id throws, so the message names only
        // the earliest absent view, and later ids go unchecked on that pass. getResourceName gives
        // the full package:type/entry name, so the message ends in id/background_gradient here.
        val backgroundGradient = ViewLookup.findChild(R.id.background_gradient, view)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(
                R.id.background_gradient)))
        // The cast is as TextView? rather than as?, so a view that exists under this id but is not
        // a TextView raises ClassCastException instead of the missing-view NullPointerException.
        val haveAnAccountText = ViewLookup.findChild(R.id.have_an_account_text, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(
                R.id.have_an_account_text)))
        // This view must be found before any of the following lookups, which search inside it
        // rather than from the root. It is cast to ConstraintLayout only later, when the nested
        // binding is built.
        val overlayInteractive = ViewLookup.findChild(R.id.overlay_interactive, view)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.overlay_interactive)))
        ViewLookup.findChild(R.id.and, overlayInteractive) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(overlayInteractive.resources.getResourceName(R.id.and)))
        ViewLookup.findChild(R.id.deep_link_section, overlayInteractive) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(overlayInteractive.resources.getResourceName(R.id.deep_link_section)))
        val emailAndUsernameText = ViewLookup.findChild(R.id.email_and_username_text, overlayInteractive) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(overlayInteractive.resources.getResourceName(R.id.email_and_username_text)))
        // NewUserFragment rewrites this text in two places: updateTexts sets it to match the
        // current mode, and isEmailValid sets it to Invalid Email when the check fails.
        val emailError = ViewLookup.findChild(R.id.email_error, overlayInteractive) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(overlayInteractive.resources.getResourceName(R.id.email_error)))
        val emailUsed = ViewLookup.findChild(R.id.email_used, overlayInteractive) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(overlayInteractive.resources.getResourceName(R.id.email_used)))
        // There is no cast here, so only presence is checked and whatever kind of view carries
        // this id is passed on.
        val facebookSignIn = ViewLookup.findChild(R.id.facebook_sign_in, overlayInteractive) ?: throw NullPointerException("Missing required view with ID: ".plus(overlayInteractive.resources.getResourceName(R.id.facebook_sign_in)))
        // updateTexts switches its visibility between VISIBLE and INVISIBLE, so it keeps its
        // layout space even while hidden in account creation mode.
        val forgotPassword =
            ViewLookup.findChild(R.id.forgot_password, overlayInteractive) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(overlayInteractive.resources.getResourceName(R.id.forgot_password)))
        val googleSignIn = ViewLookup.findChild(R.id.google_sign_in, overlayInteractive) ?: throw NullPointerException("Missing required view with ID: ".plus(overlayInteractive.resources.getResourceName(R.id.google_sign_in)))
        val leftDivider = ViewLookup.findChild(R.id.left_divider, overlayInteractive) ?: throw NullPointerException("Missing required view with ID: ".plus(overlayInteractive.resources.getResourceName(R.id.left_divider)))
        ViewLookup.findChild(R.id.or_sign_in_text, overlayInteractive) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(overlayInteractive.resources.getResourceName(R.id.or_sign_in_text)))
        val passwordError = ViewLookup.findChild(R.id.password_error, overlayInteractive) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(overlayInteractive.resources.getResourceName(R.id.password_error)))
        // Both password toggle images must be ImageViews, and NewUserFragment attaches a click
        // listener to each of them.
        val passwordNotShown = ViewLookup.findChild(R.id.password_not_shown, overlayInteractive) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(overlayInteractive.resources.getResourceName(R.id.password_not_shown)))
        val passwordShown = ViewLookup.findChild(R.id.password_shown, overlayInteractive) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(overlayInteractive.resources.getResourceName(R.id.password_shown)))
        ViewLookup.findChild(R.id.password_text, overlayInteractive) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(overlayInteractive.resources.getResourceName(R.id.password_text)))
        val privacy = ViewLookup.findChild(R.id.privacy, overlayInteractive) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(overlayInteractive.resources.getResourceName(R.id.privacy)))
        // NewUserFragment replaces this view's text and click listener each time the sign-in mode
        // flips.
        val registerButton = ViewLookup.findChild(R.id.register_button, overlayInteractive) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(overlayInteractive.resources.getResourceName(R.id.register_button)))
        val rightDivider = ViewLookup.findChild(R.id.right_divider, overlayInteractive)
            ?: throw NullPointerException("Missing required view with ID: ".plus(overlayInteractive.resources.getResourceName(R.id.right_divider)))
        val subtitle = ViewLookup.findChild(R.id.subtitle, overlayInteractive) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(overlayInteractive.resources.getResourceName(R.id.subtitle)))
        val termsAndService = ViewLookup.findChild(R.id.terms_and_service, overlayInteractive) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(overlayInteractive.resources.getResourceName(R.id.terms_and_service)))
        // This must be an EditText because NewUserFragment adds two text watchers to it and reads
        // its text in isEmailValid.
        val texteditEmailAndUsername = ViewLookup.findChild(R.id.textedit_email_and_username, overlayInteractive) as EditText? ?: throw NullPointerException("Missing required view with ID: ".plus(overlayInteractive.resources.getResourceName(R.id.textedit_email_and_username)))
        val texteditPassword = ViewLookup.findChild(R.id.textedit_password, overlayInteractive) as EditText?
            ?: throw NullPointerException("Missing required view with ID: ".plus(overlayInteractive.resources.getResourceName(R.id.textedit_password)))
        val title = ViewLookup.findChild(R.id.title, overlayInteractive) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(overlayInteractive.resources.getResourceName(R.id.title)))
        // The arguments are positional and many share the TextView type, so their order must match
        // the OverlayInteractiveBinding constructor exactly, because swapping two TextViews would
        // still compile but bind the wrong views. The as ConstraintLayout cast throws
        // ClassCastException if the overlay root is another kind of layout.
        val overlayInteractiveBinding = OverlayInteractiveBinding(overlayInteractive as ConstraintLayout,
            emailAndUsernameText,
            emailError, emailUsed, facebookSignIn, forgotPassword, googleSignIn, leftDivider, passwordError, passwordNotShown, passwordShown, privacy, registerButton, rightDivider, subtitle, termsAndService, texteditEmailAndUsername, texteditPassword, title)
            // From here on, lookups search from the root view again rather than from the overlay.
            ViewLookup.findChild(R.id.scroll_layout, view) as ConstraintLayout?
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(
                    R.id.scroll_layout)))
            ViewLookup.findChild(R.id.scroll_view, view) as ScrollView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(
                    R.id.scroll_view)))
            val streakingLogo = ViewLookup.findChild(R.id.streaking_logo, view)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(
                    R.id.streaking_logo)))
            val streakingSubtitle = ViewLookup.findChild(R.id.streaking_subtitle, view) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(
                    R.id.streaking_subtitle)))
            // This lookup requires an ImageView, so a TextView under this id would fail the cast
            // with ClassCastException.
            val streakingTitle = ViewLookup.findChild(R.id.streaking_title, view) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(
                    R.id.streaking_title)))
            val switchBackground = ViewLookup.findChild(R.id.switch_background, view)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(
                    R.id.switch_background)))
            // NewUserFragment flips isSignIn when this view is clicked and rewrites its text in
            // updateTexts, so it must resolve to a TextView.
            val switchCreateAccountOrSignInButton = ViewLookup.findChild(R.id.switch_create_account_or_sign_in_button, view) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(
                    R.id.switch_create_account_or_sign_in_button)))
            // The root itself must be a ConstraintLayout. As with the nested binding, the
            // positional arguments must follow the order of the FragmentNewLoginPageBinding
            // constructor.
            return FragmentNewLoginPageBinding(view as ConstraintLayout,
            backgroundGradient,
            haveAnAccountText, overlayInteractiveBinding, streakingLogo, streakingSubtitle, streakingTitle, switchBackground, switchCreateAccountOrSignInButton)
    }
}
