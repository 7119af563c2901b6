/*
 * Restart body for ProductDetailsSection. invoke calls it again with the captured scope, view
 * model, product, texts, tier, callback, modifier and defaults. The stored flags get bit 1 set and
 * pass through updateChangedFlags first. The changed argument invoke receives is converted to int
 * and discarded, so every restart uses the flags captured at construction.
 */
package app.debug.ui;

import app.compose.CardScope;
import app.ui2.AbstractLogMessage;
import app.ui2.ComposeHelpersKt;
import billing.IapViewModel;
import billing.products.ProductDetails;
import compose.runtime.internal.Composer;
import kotlin.Unit;
import functions.Evaluator;
import functions.SuspendFunction2;
import billing.Availability;
import runtime.ComposeRuntime;
import ui.Modifier;

public final class PurchaseButtonContent extends AbstractLogMessage implements SuspendFunction2 {
    public final CardScope $this_ProductDetailsSection;
    public final IapViewModel $viewModel;
    public final ProductDetails $productDetailsOneTime;
    public final String $subscriptionProductDetails;
    public final String $price;
    public final Availability $availability;
    public final Evaluator $onPurchaseResult;
    public final Modifier $segmentColors;
    /**
     * Holds the caller's changed flags rather than product data. invoke ORs in 1 before
     * updateChangedFlags, so stored flags of 4 become 5.
     */
    public final int $productDetails;
    public final int $defaults;

    public PurchaseButtonContent(CardScope cardScope, IapViewModel iapViewModel, ProductDetails productDetails, String subscriptionProductDetails, String price, Availability availability, Evaluator evaluator, Modifier modifier, int changedFlags, int defaults) {
        super(2);
        this.$this_ProductDetailsSection = cardScope;
        this.$viewModel = iapViewModel;
        this.$productDetailsOneTime = productDetails;
        this.$subscriptionProductDetails = subscriptionProductDetails;
        this.$price = price;
        this.$availability = availability;
        this.$onPurchaseResult = evaluator;
        this.$segmentColors = modifier;
        this.$productDetails = changedFlags;
        this.$defaults = defaults;
        int i3 = 4 | 0;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Arguments go back in the order ProductDetailsSection takes them. The composer is the one
        // supplied to this restart, not one captured earlier.
        ComposeHelpersKt.ProductDetailsSection(this.$this_ProductDetailsSection, this.$viewModel, this.$productDetailsOneTime, this.$subscriptionProductDetails, this.$price, this.$availability, this.$onPurchaseResult, this.$segmentColors, composer, ComposeRuntime.updateChangedFlags(this.$productDetails | 1), this.$defaults);
        return Unit.INSTANCE;
    }
}
