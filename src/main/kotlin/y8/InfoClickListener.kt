/*
 * When n is 0, hides the recommended-streaks info overlay of a StreaksBinding. Other values of n
 * do nothing.
 */
package y8

import android.view.View
import o8.StreaksBinding

class InfoClickListener(private val target: Any, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            0 -> (target as StreaksBinding).recommendedStreaksInfoOverlay.visibility = View.GONE
        }
    }
}
