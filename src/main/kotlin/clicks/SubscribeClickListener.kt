/*
 * Starts a purchase of the fragment's selected plan through the subscription manager, reading the
 * plan at the moment of the tap.
 */
package clicks

import android.view.View
import com.obrafen.mercury.mainpages.streaking.fragments.DiscountFragment
import data.SubscriptionManager

class SubscribeClickListener(private val fragment: DiscountFragment, private val manager: SubscriptionManager) : View.OnClickListener {
    override fun onClick(v: View) {
        manager.purchase(fragment.selectedPlan)
    }
}
