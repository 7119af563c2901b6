// Stand-in for the store's in-app billing client behind the app's billing manager. It sells
// nothing: no product details, no purchases, and a billing flow that never completes. Purchases
// appear only when a test's own call to purchase() records one.
package billing

import android.app.Activity
import android.content.Context
import app.cache2.AppLogger
import billing.products.ProductDetails
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.e1_2

class BillingManager(val context: Context, @JvmField val productIds: List<String>) {
    private val details = MutableStateFlow<Map<String, Any?>>(emptyMap())
    private val purchases = MutableStateFlow<Map<String, ProductDetails?>>(emptyMap())

    /** Product details by product id, as the store offers them. */
    val productDetailsFlow: StateFlow<Map<String, Any?>> = details

    /** Purchases by product id, with the product's details when the store gave them. */
    val purchaseUpdates: StateFlow<Map<String, ProductDetails?>> = purchases

    /** The client of the store's billing service; the stand-in one never connects (d4.a_2). */
    @JvmField val billingClient = d4.a_2()

    /** The purchases that the store's queries reported (billing.PurchaseQueryListener adds them under its lock). */
    @JvmField val pendingPurchases: MutableList<Any?> = ArrayList()

    /** The reported purchases, published after each query. */
    @JvmField val productDetailsState = e1_2(emptyList<Any?>())

    /** Acknowledges a purchase with the store, with [retries] tries; the store is not reachable, so it stays unacknowledged. */
    fun acknowledgePurchase(purchase: Purchase, retries: Int) {
        AppLogger.debugLazy("IAP-BillingClient", AcknowledgePurchaseMessage(purchase, 0))
    }

    /** The store is not reachable, so no flow starts and nothing is bought. */
    fun launchBillingFlow(activity: Activity, params: Any?) {}

    /** Only for tests: records a purchase of [productId]. */
    fun purchase(productId: String) {
        purchases.value = purchases.value + (productId to details.value[productId] as? ProductDetails)
    }
}
