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
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.iap.IapTask
import billing.Availability
import billing.IapViewModel
import billing.products.ProductDetails
import e0.current
import locals.AppLocals
import runtime.ComposeRuntime

// The purchase button of the plan cards, in its own part of the ComposeHelpersKt facade.

/**
 * A button labelled [label] that starts the store's purchase of [productDetails] (the buy flow, IapTask 1: its
 * cheapest offer tagged [tag]; an empty tag for a one-time product). It is disabled while the store has given no
 * details. When the purchases that the store reports grant [availability], [onPurchaseResult] is told so.
 */
@Composable
fun ColumnScope.ProductDetailsSection(
    iapViewModel: IapViewModel,
    productDetails: ProductDetails?,
    label: String,
    tag: String,
    availability: Availability,
    // Any result type, so that the Java card lambdas can hand their own function values on.
    onPurchaseResult: (Boolean) -> Any?,
    modifier: Modifier = Modifier,
) {
    val activity = LocalContext.current as? Activity
    val navigator = AppLocals.navigatorLocal.current
    val purchases = ComposeRuntime.collectAsState(iapViewModel.billingManager.productDetailsState, null, currentComposer as e0.i_2, 0)
    val granted = iapViewModel.availability.collectAsState(Availability.Free).value
    LaunchedEffect(granted) {
        if (granted == availability) {
            onPurchaseResult(true)
        }
    }
    Button(
        onClick = {
            if (activity != null && productDetails != null) {
                IapTask(iapViewModel, productDetails, activity, tag, navigator, purchases).p()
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
