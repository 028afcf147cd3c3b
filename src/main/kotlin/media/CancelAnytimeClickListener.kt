/*
 * For n equal to 3, a click hides target's root, casting target to ViewBinding; any other n
 * ignores the click.
 */
package media

import android.view.View
import androidx.viewbinding.ViewBinding

class CancelAnytimeClickListener(private val target: Any, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            3 -> (target as ViewBinding).root.visibility = View.GONE
        }
    }
}
