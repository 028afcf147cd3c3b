/*
 * Runs the account settings screen. Once the view exists, it starts AccountStateLoader as a
 * coroutine and attaches a click listener to each account button and to the username overlay's
 * dismiss button. setupConfirmationOverlay shows one shared confirmation overlay, set up for
 * either deletion or deactivation. Its confirm button sends the matching NetworkMonitor request,
 * then clears the session and goes to login.
 */
package com.obrafen.mercury.mainpages.menu

import a5.BackClickListener
import a5.ChangePasswordClickListener
import a5.ChangeUsernameClickListener
import a5.DeleteAccountClickListener
import a5.SettingsClickListener
import android.view.View
import android.widget.Toast
import c9.AccountStateLoader
import c9.BindingFragment
import com.iamstreaking.streaking.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import state.PostEditingState
import auth.AuthRepository
import o8.FragmentAccountSettingsBinding
import network.NetworkMonitor
import r8.OverlayDismissListener
import t8.ChangeEmailClickListener
import t8.DeactivateAccountClickListener
import t8.FollowingCollapseListener

@AndroidEntryPoint(BindingFragment::class)
class AccountSettingsFragment : Hilt_AccountSettingsFragment<FragmentAccountSettingsBinding>(FragmentAccountSettingsBinding::bind, R.layout.fragment_account_settings) {

    @Inject lateinit var networking: NetworkMonitor
    @Inject lateinit var state: PostEditingState
    @Inject lateinit var auth: AuthRepository

    override fun onViewCreated(view: View) {
        viewScope().launch(block = AccountStateLoader(this, binding, null))
        // Each listener gets this fragment plus a different integer, passed through unchanged.
        binding.backButton.setOnClickListener(BackClickListener(this, 5))
        binding.deleteAccountButton.setOnClickListener(DeleteAccountClickListener(this, 4))
        binding.deactivateAccountButton.setOnClickListener(DeactivateAccountClickListener(this, 1))
        binding.changeUsernameButton.setOnClickListener(ChangeUsernameClickListener(this, 2))
        binding.changeEmailButton.setOnClickListener(ChangeEmailClickListener(this, 4))
        binding.changePasswordButton.setOnClickListener(ChangePasswordClickListener(this, 7))
        binding.subscriptionButton.setOnClickListener(SettingsClickListener(this, 6))
        // Unlike the buttons above, this listener gets the binding rather than the fragment.
        binding.changeUsernameOverlay.dismissButton.setOnClickListener(FollowingCollapseListener(binding, 2))
    }

    /**
     * isDelete chooses the text and the request: true means deletion, false deactivation. Each
     * call replaces the confirm listener, so the latest call decides what confirming does.
     */
    fun setupConfirmationOverlay(isDelete: Boolean){
        binding.confirmationOverlay.root.run {
            visibility = View.VISIBLE
            binding.confirmationOverlay.run {
                if (isDelete){
                    title.text = "Delete Account"
                    description.text = "Are you sure you want to permanently delete this account and all data associated with it?"
                    confirmButton.setOnClickListener {
                        // Each tap launches its own coroutine, so the suspending request runs
                        // there rather than in the click handler.
                        viewScope().launch {
                            try {
                                // The session is cleared and navigation happens only if this
                                // request returns without throwing. An Exception from any of the
                                // three steps shows the toast instead and leaves the overlay open.
                                networking.deleteAccount()
                                requireViewModel().session().clear()
                                requireViewModel().navigateToLogin()
                            } catch (e: Exception){
                                Toast.makeText(this@AccountSettingsFragment.context, "Couldn't Connect to Server", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                } else {
                    title.text = "Deactivate Account"
                    description.text = "Are you sure you want to deactivate your account?"
                    confirmButton.setOnClickListener {
                        viewScope().launch {
                            try {
                                // Same sequence as the delete path; only the request differs.
                                networking.deactivateAccount()
                                requireViewModel().session().clear()
                                requireViewModel().navigateToLogin()
                            } catch (e: Exception){
                                Toast.makeText(this@AccountSettingsFragment.context, "Couldn't Connect to Server", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
        }
        // The dismiss listener is attached again on every call and gets the overlay binding, not
        // the fragment.
        binding.confirmationOverlay.dismissButton.setOnClickListener(OverlayDismissListener(binding.confirmationOverlay, 7))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
