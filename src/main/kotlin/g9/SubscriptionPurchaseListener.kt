/*
 * Binds PurchaseCallback to a fragment and adds nothing of its own.
 */
package g9

import androidx.fragment.app.Fragment
import paywall.PurchaseCallback

class SubscriptionPurchaseListener(fragment: Fragment) : PurchaseCallback(fragment)
