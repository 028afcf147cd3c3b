/*
 * For code 5, hides the target binding's root view; any other code is ignored.
 */
package listeners

import android.view.View
import androidx.viewbinding.ViewBinding

class UpgradeClickListener(private val target: Any, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            5 -> (target as ViewBinding).root.visibility = View.GONE
        }
    }
}
