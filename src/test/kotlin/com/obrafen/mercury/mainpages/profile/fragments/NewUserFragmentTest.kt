/*
 * Tests the create-account and sign-in screen against a server holding user ana with password
 * "secret". login opens the screen and, when asked, presses the switch once to move from create
 * mode to sign-in mode, then returns the shared overlay binding. submit fills the login and
 * password fields and presses the register button, which both modes use. assertInTheAppAs checks
 * the signed-in id and login, and that navigation sits at the start destination with nothing
 * behind it.
 */
package com.obrafen.mercury.mainpages.profile.fragments

import android.text.method.PasswordTransformationMethod
import android.view.View
import com.iamstreaking.streaking.R
import com.obrafen.mercury.Screens
import com.obrafen.mercury.databinding.OverlayInteractiveBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NewUserFragmentTest {
    /**
     * The passwords map is keyed by the user id as a string.
     */
    private val server = """{"users":[{"id":1,"username":"ana","login":"ana@mail.io"}],"passwords":{"1":"secret"}}"""

    private fun Screens.login(signIn: Boolean = false): OverlayInteractiveBinding {
        open(R.id.newUserFragment)
        if (signIn) click(R.id.switch_create_account_or_sign_in_button)
        return (fragment as NewUserFragment).binding.overlayInteractive
    }

    private fun Screens.submit(overlay: OverlayInteractiveBinding, login: String, password: String) {
        overlay.texteditEmailAndUsername.setText(login)
        overlay.texteditPassword.setText(password)
        click(R.id.register_button)
    }

    private fun Screens.assertInTheAppAs(userId: Int, login: String) {
        assertEquals(userId, activity.state.userId)
        assertEquals(login, activity.state.me.value.login)
        assertEquals(nav.graph.startDestinationId, nav.currentDestination!!.id)
        // A null previous entry means back cannot return to the login screen.
        assertNull(nav.previousBackStackEntry)
    }

    @Test
    fun createsAnAccountAndGoesIntoTheApp() {
        val screens = Screens(server)
        val overlay = screens.login()
        assertTrue(screens.texts().containsAll(listOf("Create Account", "Email Address", "Already have an account?", "Sign In")))
        // The forgot-password link is hidden in create mode but shown in sign-in mode.
        assertEquals(View.INVISIBLE, overlay.forgotPassword.visibility)
        screens.submit(overlay, "bea@mail.io", "pw")
        // The new account gets id 2, the next after the only existing user.
        screens.assertInTheAppAs(2, "bea@mail.io")
    }

    @Test
    fun signsInByUsernameOrEmail() {
        val screens = Screens(server)
        val overlay = screens.login(signIn = true)
        assertTrue(screens.texts().containsAll(listOf("Welcome Back", "Email Address or Username", "Don't have an account?", "Forgot Password?")))
        screens.submit(overlay, "ana", "secret")
        screens.assertInTheAppAs(1, "ana@mail.io")
        // The screen is reopened fresh, then ana signs in again using her email instead of her
        // username.
        screens.submit(screens.login(signIn = true), "ana@mail.io", "secret")
        screens.assertInTheAppAs(1, "ana@mail.io")
    }

    @Test
    fun invalidEmailTakenEmailWrongPasswordAndUnknownUserShowTheirErrors() {
        val screens = Screens(server)
        var overlay = screens.login()
        screens.submit(overlay, "bea@mail", "pw")
        // "bea@mail" has no dot after the @, so the email error shows "Invalid Email".
        assertEquals(listOf("Invalid Email", View.VISIBLE), listOf(overlay.emailError.text.toString(), overlay.emailError.visibility))
        screens.submit(overlay, "ana@mail.io", "pw")
        // An email already held by user 1 reveals the email-used message instead.
        assertEquals(View.VISIBLE, overlay.emailUsed.visibility)
        overlay = screens.login(signIn = true)
        screens.submit(overlay, "ana", "nope")
        assertEquals(View.VISIBLE, overlay.passwordError.visibility)
        // An unknown name shows the email-or-username error and hides the password error left over
        // from the previous attempt.
        screens.submit(overlay, "zed", "secret")
        assertEquals(listOf("Invalid email address or username", View.VISIBLE), listOf(overlay.emailError.text.toString(), overlay.emailError.visibility))
        assertEquals(View.GONE, overlay.passwordError.visibility)
        assertEquals(R.id.newUserFragment, screens.nav.currentDestination!!.id)
        // After every failed attempt, no user id is set and the screen is still shown.
        assertEquals(-1, screens.activity.state.userId)
    }

    @Test
    fun emailValidity() {
        val screens = Screens(server)
        screens.login()
        val fragment = screens.fragment as NewUserFragment
        val valid = listOf("a@b.c", "a@bc", "ab.cd", "a @b.c", "a@b.").map {
            fragment.binding.overlayInteractive.texteditEmailAndUsername.setText(it)
            fragment.isEmailValid()
        }
        assertEquals(listOf(true, false, false, false, false), valid)
    }

    @Test
    fun passwordToggleForgotPasswordTermsAndPrivacy() {
        val screens = Screens(server)
        val overlay = screens.login(signIn = true)
        // Tapping the hidden-password icon swaps it for the shown icon and removes masking;
        // tapping the shown icon restores PasswordTransformationMethod.
        screens.click(R.id.password_not_shown)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(overlay.passwordShown.visibility, overlay.passwordNotShown.visibility))
        assertNull(overlay.texteditPassword.transformationMethod as? PasswordTransformationMethod)
        screens.click(R.id.password_shown)
        assertTrue(overlay.texteditPassword.transformationMethod is PasswordTransformationMethod)
        overlay.texteditEmailAndUsername.setText("ana")
        // Typing a known username does not raise the email error.
        assertEquals(View.GONE, overlay.emailError.visibility)
        // With a known user the reset shows a toast; with the unknown "zed" it shows the email
        // error.
        screens.click(R.id.forgot_password)
        assertEquals("Password reset email sent", ShadowToast.getTextOfLatestToast())
        overlay.texteditEmailAndUsername.setText("zed")
        screens.click(R.id.forgot_password)
        assertEquals(View.VISIBLE, overlay.emailError.visibility)
        // openedPage clicks the view and returns the address of the page it opened.
        assertEquals("https://www.example.com/terms", screens.openedPage(R.id.terms_and_service))
        assertEquals("https://www.example.com/privacy", screens.openedPage(R.id.privacy))
    }
}
