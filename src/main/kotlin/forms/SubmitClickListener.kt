/*
 * For code 6, signs a new user up from the sign-up overlay: it checks the email, registers with
 * the typed email and password, then goes into the app.
 */
package forms

import android.view.View
import auth.SignInException
import com.obrafen.mercury.mainpages.profile.fragments.NewUserFragment
import kotlinx.coroutines.launch

class SubmitClickListener(private val target: Any, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            6 -> with(target as NewUserFragment) {
                val overlay = binding.overlayInteractive
                // When isEmailValid is false, the error shows and the click returns before any
                // coroutine starts.
                if (!isEmailValid()) {
                    overlay.emailError.visibility = View.VISIBLE
                    return
                }
                viewScope.launch {
                    try {
                        auth.register(overlay.texteditEmailAndUsername.text.toString(), overlay.texteditPassword.text.toString())
                        enterApp()
                    } catch (e: SignInException) {
                        overlay.emailUsed.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
