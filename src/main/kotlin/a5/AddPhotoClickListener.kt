/*
 * For case 4, a click hides the StreaksBinding target's recommended-streaks info overlay; any
 * other n does nothing.
 */
package a5

import android.view.View
import o8.StreaksBinding

class AddPhotoClickListener(private val target: Any, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            4 -> (target as StreaksBinding).recommendedStreaksInfoOverlay.visibility = View.GONE
        }
    }
}
