/*
 * For n = 8, with target as a NewUserFragment, it requests a password-reset email for the text in
 * the email-or-username field, on the fragment's view scope.
 */
package posts

import android.view.View
import android.widget.Toast
import auth.SignInException
import com.obrafen.mercury.mainpages.profile.fragments.NewUserFragment
import kotlinx.coroutines.launch

class ForgotPasswordClickListener(private val target: Any, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            8 -> with(target as NewUserFragment) {
                val overlay = binding.overlayInteractive
                viewScope.launch {
                    try {
                        // The toast shows only if resetPassword returns. A SignInException instead
                        // refreshes the texts and shows the email error; other exceptions are not
                        // caught here.
                        auth.resetPassword(overlay.texteditEmailAndUsername.text.toString())
                        Toast.makeText(requireContext(), "Password reset email sent", Toast.LENGTH_SHORT).show()
                    } catch (e: SignInException) {
                        updateTexts()
                        overlay.emailError.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
