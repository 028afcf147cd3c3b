package ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.obrafen.mercury.databinding.OverlayInteractiveBinding
import com.obrafen.mercury.mainpages.profile.fragments.NewUserFragment

/** While an account is being created, an invalid email shows the email error; sign-in also takes a username. */
internal class EmailValidationWatcher(private val overlay: OverlayInteractiveBinding, private val fragment: NewUserFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (!fragment.isSignIn.value && !fragment.isEmailValid()) overlay.emailError.visibility = View.VISIBLE
    }
}
