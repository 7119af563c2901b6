// Stand-in for the store's in-app billing client behind the app's billing manager. It sells
// nothing: no product details, no purchases, and a billing flow that never completes. Purchases
// appear only when a test's own call to purchase() records one.
package billing

import android.app.Activity
import android.content.Context
import billing.products.ProductDetails
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class BillingManager(val context: Context, val productIds: List<String>) {
    private val details = MutableStateFlow<Map<String, Any?>>(emptyMap())
    private val purchases = MutableStateFlow<Map<String, ProductDetails?>>(emptyMap())

    /** Product details by product id, as the store offers them. */
    val productDetailsFlow: StateFlow<Map<String, Any?>> = details

    /** Purchases by product id, with the product's details when the store gave them. */
    val purchaseUpdates: StateFlow<Map<String, ProductDetails?>> = purchases

    /** The store is not reachable, so no flow starts and nothing is bought. */
    fun launchBillingFlow(activity: Activity, params: Any?) {}

    /** Only for tests: records a purchase of [productId]. */
    fun purchase(productId: String) {
        purchases.value = purchases.value + (productId to details.value[productId] as? ProductDetails)
    }
}
