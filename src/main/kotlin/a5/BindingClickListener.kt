/*
 * For case 14, a click casts the target to CollaborativeBinding and hides the members layout's
 * remove button; other n do nothing.
 */
package a5

import android.view.View
import o8.CollaborativeBinding

class BindingClickListener(private val target: Any, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            // remove: ends removing members
            14 -> (target as CollaborativeBinding).membersLayout.removeButton.visibility = View.GONE
        }
    }
}
