package com.obrafen.mercury.mainpages.profile.fragments

import a5.ManageClickListener
import a5.UpgradeClickListener
import android.os.Bundle
import android.view.View
import auth.AuthRepository
import com.obrafen.mercury.databinding.FragmentNewLoginPageBinding
import com.iamstreaking.streaking.R
import dagger.hilt.android.AndroidEntryPoint
import forms.SubmitClickListener
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import m8.CancelAnytimeClickListener
import network.NetworkMonitor
import onboarding.ContinueClickListener
import posts.ForgotPasswordClickListener
import posts.RecentPostsClickListener
import state.PostEditingState
import ui.BindingFragment
import ui.EmailTextWatcher
import ui.EmailValidationWatcher

/**
 * Provide the user with the ability to login and create an account in this fragment.
 */
@AndroidEntryPoint(BindingFragment::class)
internal class NewUserFragment : Hilt_NewUserFragment<FragmentNewLoginPageBinding>(
    NewUserFragmentBinder,
    R.layout.fragment_new_login_page
) {

    /**
     * Starts false, so the screen first shows the create-account texts and the register button
     * first gets mode 1.
     */
    val isSignIn = MutableStateFlow(false)

    @Inject lateinit var networking: NetworkMonitor
    @Inject lateinit var auth: AuthRepository
    @Inject lateinit var state: PostEditingState

    /**
     * Update text on resume.
     */
    override fun onResume() {
        super.onResume()
        // Re-applying the texts also restores emailError after isEmailValid has replaced it with
        // "Invalid Email".
        updateTexts()
    }

    /**
     * Fills in the texts and wires up the text watchers, click listeners and coroutines
     * of the login and account creation screen.
     *
     * @param view the current view
     * @param savedInstanceState the saved state of the view
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        updateTexts()
        val interactiveOverlay = binding.overlayInteractive
        // This watcher and the EmailValidationWatcher added at the end both listen to the same
        // field and receive every change.
        interactiveOverlay.texteditEmailAndUsername.addTextChangedListener(
            EmailTextWatcher(interactiveOverlay)
        )
        binding.switchCreateAccountOrSignInButton.setOnClickListener {
            // Each tap always changes the value, so the StateFlow emits on every tap.
            isSignIn.value = !isSignIn.value
        }
        interactiveOverlay.passwordShown.setOnClickListener(CancelAnytimeClickListener(interactiveOverlay, 9))
        interactiveOverlay.passwordNotShown.setOnClickListener(ManageClickListener(interactiveOverlay, 7))
        interactiveOverlay.termsAndService.setOnClickListener(UpgradeClickListener(this, 8))
        interactiveOverlay.privacy.setOnClickListener(ContinueClickListener(this, 4))

        // A StateFlow gives its current value to a new collector, so the register button is set up
        // at once, before any toggle. False maps to mode 1 (SubmitClickListener) and true to mode
        // 2 (RecentPostsClickListener).
        viewScope.launchWhenStarted {
            isSignIn.collect { signIn ->
                setupRegisterButton(this@NewUserFragment, if (signIn) 2 else 1)
            }
        }
        viewScope.launch {
            // This also runs right after onViewCreated's own updateTexts call, with the same
            // value.
            isSignIn.collect { updateTexts() }
        }

        interactiveOverlay.forgotPassword.setOnClickListener(ForgotPasswordClickListener(this, 8))

        binding.overlayInteractive.texteditEmailAndUsername.addTextChangedListener(
            EmailValidationWatcher(
                interactiveOverlay,
                this@NewUserFragment
            )
        )
    }

    /**
     * This method updates the texts based on whether the user is signing in or creating an account,
     * and shows the "Forgot Password" text only when signing in.
     */
    fun updateTexts() {
        val isSignInValue = isSignIn.value
        with(binding) {
            haveAnAccountText.text =
                if (isSignInValue) "Don't have an account?" else "Already have an account?"
            switchCreateAccountOrSignInButton.text =
                if (isSignInValue) "Create account" else "Sign In"
            with(overlayInteractive) {
                title.text = if (isSignInValue) "Welcome Back" else "Create Account"
                subtitle.text = if (isSignInValue) "Enter your details below" else "You're almost streaking"
                registerButton.text = if (isSignInValue) "Sign In" else "Create Account"
                emailAndUsernameText.text = if (isSignInValue) "Email Address or Username" else "Email Address"
                emailError.text = if (isSignInValue) "Invalid email address or username" else "Email address is already in use"
                // INVISIBLE rather than GONE keeps the link's space, so the layout does not shift
                // when the mode changes.
                forgotPassword.visibility = if (isSignInValue) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    /**
     * Loosely checks the entered email and shows an error text when it fails.
     */
    fun isEmailValid(): Boolean {
        val interactiveOverlay = binding.overlayInteractive
        interactiveOverlay.apply {

            if ((texteditEmailAndUsername.text?.length ?: 0) >= 5
                && texteditEmailAndUsername.text?.contains("@") == true
                && texteditEmailAndUsername.text?.contains(".") == true
                && texteditEmailAndUsername.text?.contains(" ") == false) {

                // On success emailError is left untouched.
                return true
            } else {
                emailError.text = "Invalid Email"
                return false
            }
        }
    }

    companion object {
        const val DEFAULT_MODE = 0

        /**
         * Sets the register button's action for [mode], which is 1 or 2; 0 is rejected.
         */
        @JvmStatic
        fun setupRegisterButton(fragment: NewUserFragment, mode: Int) {
            val interactiveOverlay = fragment.binding.overlayInteractive
            // Passing DEFAULT_MODE throws before any listener is changed.
            if (mode == 0) {
                throw NullPointerException()
            }
            // Mode 1 maps to branch 0 and mode 2 to branch 1. Any other value, such as 3 or -1,
            // matches nothing and leaves the button's current listener in place.
            when (mode - 1) {
                0 -> interactiveOverlay.registerButton.setOnClickListener(SubmitClickListener(fragment, 6))
                1 -> interactiveOverlay.registerButton.setOnClickListener(
                    RecentPostsClickListener(interactiveOverlay, 3, fragment)
                )
            }
        }
    }
}
