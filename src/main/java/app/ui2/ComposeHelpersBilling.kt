@file:JvmName("ComposeHelpersKt")
@file:JvmMultifileClass

package app.ui2

import android.app.Activity
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import billing.Availability
import billing.IapViewModel
import billing.products.ProductDetails

// The purchase button of the plan cards, in its own part of the ComposeHelpersKt facade.

/**
 * A button labelled [label] that starts the store's purchase of [productDetails] (its offer on base plan [basePlanId];
 * an empty id for a one-time product). It is disabled while the store has given no details. When the purchases
 * that the store reports grant [availability], [onPurchaseResult] is told so.
 */
@Composable
fun ColumnScope.ProductDetailsSection(
    iapViewModel: IapViewModel,
    productDetails: ProductDetails?,
    label: String,
    basePlanId: String,
    availability: Availability,
    // Any result type, so that the Java card lambdas can hand their own function values on.
    onPurchaseResult: (Boolean) -> Any?,
    modifier: Modifier = Modifier,
) {
    val activity = LocalContext.current as? Activity
    val granted = iapViewModel.availability.collectAsState(Availability.Free).value
    LaunchedEffect(granted) {
        if (granted == availability) {
            onPurchaseResult(true)
        }
    }
    Button(
        onClick = {
            val offerToken = productDetails?.subscriptionOfferDetails?.firstOrNull { it.basePlanId == basePlanId }?.offerIdToken
            if (activity != null && productDetails != null) {
                iapViewModel.billingManager.launchBillingFlow(activity, productDetails to offerToken)
            }
        },
        modifier = modifier.align(Alignment.CenterHorizontally),
        enabled = productDetails != null,
    ) {
        Text(label)
    }
}

/** The one-time Pro unlock's button alone, as the one-time card shows it: "<buy text> - <price> once". */
@Composable
fun ColumnScope.ProductDetailsSection(
    strings: app.media.ModelContext,
    formattedPrice: String?,
    proProduct: ProductDetails?,
    iapViewModel: IapViewModel,
) {
    ProductDetailsSection(
        iapViewModel, proProduct, strings.getString("buy_pro_button") + " - " + formattedPrice + " once", "", Availability.Pro, {},
    )
}
