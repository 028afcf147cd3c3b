/*
 * For n = 3 it signs in with the overlay's email-or-username and password fields on the fragment's
 * view scope, and enters the app on success. Here more is the fragment and target is the overlay
 * binding.
 */
package posts

import android.view.View
import auth.SignInException
import com.obrafen.mercury.databinding.OverlayInteractiveBinding
import com.obrafen.mercury.mainpages.profile.fragments.NewUserFragment
import forms.enterApp
import kotlinx.coroutines.launch

class RecentPostsClickListener(private val target: Any, private val n: Int, private val more: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            3 -> with(more as NewUserFragment) {
                val overlay = target as OverlayInteractiveBinding
                viewScope.launch {
                    try {
                        auth.signIn(overlay.texteditEmailAndUsername.text.toString(), overlay.texteditPassword.text.toString())
                        enterApp()
                    } catch (e: SignInException) {
                        updateTexts()
                        // Exactly one error shows: a wrong password shows only the password error,
                        // and any other SignInException shows only the email error.
                        overlay.emailError.visibility = if (e.wrongPassword) View.GONE else View.VISIBLE
                        overlay.passwordError.visibility = if (e.wrongPassword) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }
}
