package app.debug.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.media.ModelContext
import app.preferences2.ExpiryMode
import app.ui2.ProductDetailsSection
import billing.Availability
import billing.IapViewModel
import billing.products.ProductDetails

// The contents of the plan cards as the Kotlin screens call them; PlusOptionCard.java and ProOptionsContent.java
// are the same contents as the stand-in runtime's card lambdas.

/** The Plus card: its title, the plan's [description] and the monthly subscription's button. */
@Composable
fun PlusOptionCard(
    strings: ModelContext,
    description: String,
    iapViewModel: IapViewModel,
    plusProduct: ProductDetails?,
    monthlyPlusPrice: String?,
    enableLicense: (Boolean) -> Unit,
) {
    Column {
        Text(strings.getString("plus_option_title"))
        Text(description, Modifier.padding(16.dp))
        // For example "<buy text> - 4.99/month".
        ProductDetailsSection(
            iapViewModel, plusProduct, strings.getString("buy_plus_button") + " - " + monthlyPlusPrice + "/month",
            "monthlyplus", Availability.Plus, enableLicense, Modifier.padding(16.dp),
        )
    }
}

/**
 * The Pro card: its title, the plan's [description], the monthly subscription's button and, unless the
 * subscription renews ([durationType] Renewable, where a notice tells how to move to the one-time unlock), the
 * one-time unlock's button.
 */
@Composable
fun ProOptionsContent(
    strings: ModelContext,
    description: String,
    iapViewModel: IapViewModel,
    proSubProduct: ProductDetails?,
    monthlyProPrice: String?,
    enableLicense: (Boolean) -> Unit,
    durationType: ExpiryMode,
    proOneTimeProduct: ProductDetails?,
    oneTimePrice: String?,
) {
    Column {
        Text(strings.getString("pro_option_title"))
        Text(description, Modifier.padding(16.dp))
        val buy = strings.getString("buy_pro_button")
        ProductDetailsSection(
            iapViewModel, proSubProduct, "$buy - $monthlyProPrice/month", "monthlypro", Availability.Pro, enableLicense,
            Modifier.padding(top = 16.dp),
        )
        Text("OR", Modifier.align(Alignment.CenterHorizontally))
        if (durationType != ExpiryMode.Renewable) {
            // An empty base plan id: the one-time product has no offers.
            ProductDetailsSection(
                iapViewModel, proOneTimeProduct, "$buy - $oneTimePrice once", "", Availability.Pro, enableLicense,
                Modifier.padding(bottom = 16.dp),
            )
        } else {
            Text(
                "You have the option to move from your current subscription plan to a one time unlock of the Pro version for " +
                    oneTimePrice + ".\n\nTo do so, please cancel your subscription and wait for your plan to expire.\n\n" +
                    "Once you are back on the Free plan, you will have the option to purchase the one time unlock for the Pro version.",
                Modifier.padding(16.dp)
                    .border(2.dp, MaterialTheme.colors.onSurface, RoundedCornerShape(16.dp))
                    .padding(16.dp),
            )
        }
    }
}
