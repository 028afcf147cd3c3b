/*
 * For n = 7 it starts the yearly premium purchase through extra as a SubscriptionManager; other
 * values do nothing.
 */
package r8

import android.view.View
import data.SubscriptionManager

class YearlyPurchaseClickListener(private val target: Any, private val n: Int, private val extra: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            7 -> (extra as SubscriptionManager).purchase(SubscriptionManager.PlanType.mystreak_premium_yearly)
        }
    }
}
