/*
 * Hides both email error messages after each edit of the watched field.
 */
package ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.obrafen.mercury.databinding.OverlayInteractiveBinding

/** A changed email clears the errors about the one before. */
class EmailTextWatcher(private val overlay: OverlayInteractiveBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Runs after every change, deletions included; the other two callbacks do nothing.
     */
    override fun afterTextChanged(s: Editable?) {
        overlay.emailError.visibility = View.GONE
        overlay.emailUsed.visibility = View.GONE
    }
}
