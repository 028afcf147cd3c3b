/*
 * When n is 2, focuses the post editor's text field and asks for the soft keyboard. Other values
 * of n ignore the click.
 */
package widgets

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.obrafen.mercury.databinding.FragmentPostEditBinding

class EditTextClickListener(private val target: Any, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            // Focus is requested first because showSoftInput works on the view that holds focus.
            2 -> with((target as FragmentPostEditBinding).postContentText) {
                requestFocus()
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, 0)
            }
        }
    }
}
