package app.debug.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.media.ModelContext
import app.ui2.ProductDetailsSection
import billing.Availability
import billing.IapViewModel
import billing.products.ProductDetails

// The contents of the Plus card as the Kotlin screen calls it; PlusOptionCard.java is the same contents as the stand-in
// runtime's card lambda (the Pro card's screen calls its lambda, ProOptionsContent.java, itself).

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
