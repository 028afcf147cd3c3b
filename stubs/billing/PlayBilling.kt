// Stand-in for Google Play Billing, which can't be had here. Every purchase answers unpaid: none
// completes, nothing is charged and no payment tier changes. Only a test's own call to
// payNextPurchase can make one purchase of one product answer paid.
package billing

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat

class PlayBilling(context: Context) {
    private val mainThread = ContextCompat.getMainExecutor(context)

    /** Asks to buy [productId]; [onResult] hears later, on the main thread, whether it was paid. */
    fun purchase(productId: String, onResult: (paid: Boolean) -> Unit) {
        val paid = productId == paidByTest
        if (paid) paidByTest = null
        mainThread.execute { onResult(paid) }
    }

    companion object {
        private var paidByTest: String? = null

        @VisibleForTesting
        fun payNextPurchase(productId: String) {
            paidByTest = productId
        }
    }
}
