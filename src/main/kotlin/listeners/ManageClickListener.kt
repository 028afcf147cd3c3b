/*
 * A click toggles the visibility of the subscriptions screen's follower list.
 */
package listeners

import android.view.View
import com.obrafen.mercury.databinding.FragmentSubscriptionsBinding

/** Shows or hides the follower list. */
class ManageClickListener(private val binding: FragmentSubscriptionsBinding) : View.OnClickListener {
    override fun onClick(v: View) {
        // Visible becomes gone; anything else, invisible included, becomes visible.
        binding.followerList.visibility = if (binding.followerList.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }
}
