/*
 * For n = 7 it starts the monthly premium purchase through extra as a SubscriptionManager. For n =
 * 9 it hides the broken-streak overlay and tells the view model it was dismissed.
 */
package r8

import android.view.View
import com.obrafen.mercury.mainpages.streaking.viewmodels.BrokenStreaksViewModel
import data.SubscriptionManager
import o8.AllStreakBinding

class MonthlyPurchaseClickListener(private val target: Any, private val n: Int, private val extra: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            7 -> (extra as SubscriptionManager).purchase(SubscriptionManager.PlanType.mystreak_premium_monthly)
            9 -> {
                (extra as AllStreakBinding).brokenStreakOverlay.root.visibility = View.GONE
                (target as BrokenStreaksViewModel).onDismiss()
            }
        }
    }
}
