package billing

import android.app.Application
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import prefs.Dials

/** The app's subscription manager: which products it sells, what was bought, and the tier that follows. */
class IapViewModel(val application: Application, val productIds: List<String>, val dials: Dials) {
    @JvmField val billingManager = BillingManager(application, productIds)

    /** The product details the store offers, by product id. */
    class PurchaseState(val flow: StateFlow<Map<String, Any?>>)

    val state = PurchaseState(billingManager.purchaseUpdates)

    /** The tier the store's reported purchases grant: Free until something is bought. */
    val availability: Flow<Availability> =
        billingManager.productDetailsState.map { purchases -> tierOf((purchases as List<*>).flatMap { (it as Purchase).a() }.toSet()) }

    companion object {
        /** The Pro subscription or the one-time unlock give Pro, the Plus subscription Plus. */
        fun tierOf(bought: Set<String>): Availability = when {
            "up_pro_sub" in bought || "onetime_pro" in bought -> Availability.Pro
            "up_plus_sub" in bought -> Availability.Plus
            else -> Availability.Free
        }
    }
}
