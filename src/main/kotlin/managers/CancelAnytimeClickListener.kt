/*
 * For code 2, shows the post editor's confirm button; any other code does nothing.
 */
package managers

import android.view.View
import com.obrafen.mercury.databinding.FragmentPostEditBinding

class CancelAnytimeClickListener(private val target: Any, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            2 -> (target as FragmentPostEditBinding).confirmButton.visibility = View.VISIBLE
        }
    }
}
