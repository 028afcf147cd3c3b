/*
 * For n = 5 it passes the view model and the subscriptions binding to
 * ProfilePostViewModel.updateFullscreenVisibility with 0 as the second argument.
 */
package r8

import android.view.View
import com.obrafen.mercury.mainpages.profile.viewmodels.ProfilePostViewModel
import o8.FragmentSubscriptionsBinding

class RecentPostsClickListener(private val target: Any, private val n: Int, private val more: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            5 -> ProfilePostViewModel.updateFullscreenVisibility(target as ProfilePostViewModel, 0, more as FragmentSubscriptionsBinding)
        }
    }
}
