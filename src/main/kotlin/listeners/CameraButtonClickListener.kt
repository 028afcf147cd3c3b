/*
 * For code 2, hides the post fragment's creation layout; any other code does nothing.
 */
package listeners

import android.view.View
import com.obrafen.mercury.mainpages.feed.fragments.PostFragment

class CameraButtonClickListener(private val target: Any, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            // The target must be a PostFragment, or the cast throws.
            2 -> (target as PostFragment).binding.postCreationLayout.root.visibility = View.GONE
        }
    }
}
