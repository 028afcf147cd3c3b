package data

import android.content.Context
import billing.PlayBilling
import paywall.PurchaseCallback

/** Buys the premium plans through Play Billing and tells [purchaseListener] whether each purchase was paid. */
class SubscriptionManager(private val context: Context, private val purchaseListener: PurchaseCallback) {
    private var billing: PlayBilling? = null

    fun startConnection() {
        billing = PlayBilling(context)
    }

    fun connect() = startConnection()

    fun purchase(plan: PlanType) {
        billing?.purchase(plan.name, purchaseListener::onPurchaseResult)
    }

    enum class PlanType {
        free, mystreak_premium_23, mystreak_premium_17, mystreak_premium_9, mystreak_premium_5,
        mystreak_premium_monthly, mystreak_premium_yearly
    }
}
