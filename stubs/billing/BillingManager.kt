// Stand-in for the store's in-app billing client behind the app's billing manager. It sells
// nothing: no product details, no purchases, and a billing flow that never completes. Details and
// purchases appear only when a test's own call to offer() or purchase() records them. On creation it connects to the
// stand-in store (d4.a_2), and billing.PurchaseQueryRunner asks it for purchases and products.
package billing

import android.app.Activity
import android.content.Context
import androidx.lifecycle.b0_2
import app.cache2.AppLogger
import billing.products.ProductDetails
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.e1_2
import org.json.JSONObject

class BillingManager(val context: Context, @JvmField val productIds: List<String>) {
    private val details = MutableStateFlow<Map<String, ProductDetails>>(emptyMap())

    /** Product details by product id, as the store offers them. */
    val productDetailsFlow: StateFlow<Map<String, ProductDetails>> = details

    /** The same product details, under the name that the purchase screen's Kotlin cards read. */
    val purchaseUpdates: StateFlow<Map<String, ProductDetails>> = details

    /** The client of the store's billing service (the stand-in store, d4.a_2). */
    @JvmField val billingClient = d4.a_2()

    /** Set to true once the store's purchases and products were asked for (PurchaseQueryRunner posts it). */
    @JvmField val queried = b0_2()

    /** The purchases that the store's queries reported (billing.PurchaseQueryListener adds them under its lock). */
    @JvmField val pendingPurchases: MutableList<Any?> = ArrayList()

    /** The reported purchases, published after each query. */
    @JvmField val productDetailsState = e1_2(emptyList<Any?>())

    init {
        billingClient.startConnection { result -> PurchaseQueryRunner(this, queried).onBillingResult(result) }
    }

    /** Acknowledges a purchase with the store, with [retries] tries; the stand-in store sold nothing, so nothing is acknowledged. */
    fun acknowledgePurchase(purchase: Purchase, retries: Int) {
        AppLogger.debugLazy("IAP-BillingClient", AcknowledgePurchaseMessage(purchase, 0))
    }

    /** The stand-in store sells nothing, so no flow starts and nothing is bought. */
    fun launchBillingFlow(activity: Activity, params: Any?) {}

    /** Only for tests: the store offers [product], as its product details query would answer. */
    fun offer(product: ProductDetails) {
        details.value = details.value + (product.productId to product)
    }

    /** Only for tests: records a purchase of [productId], as the store's purchase queries report one. */
    fun purchase(productId: String) {
        synchronized(pendingPurchases) {
            pendingPurchases.add(Purchase(JSONObject().put("productId", productId).toString()))
            productDetailsState.j(pendingPurchases.toList())
        }
    }
}
