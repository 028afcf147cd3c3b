package paywall

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** Hears whether a purchase started on the paywall [fragment] was paid: a paid one closes the paywall. */
open class PurchaseCallback(private val fragment: Fragment) {
    fun onPurchaseResult(paid: Boolean) {
        if (paid) fragment.findNavController().popBackStack()
    }
}
