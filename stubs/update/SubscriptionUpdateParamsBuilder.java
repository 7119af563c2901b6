package update;

import billing.products.BillingResult;

/**
 * Stands in for the in-app billing library's builder of a purchase flow's update settings. A new
 * purchase replaces nothing, so it builds a result of code 0 with an empty message; a subscription
 * change carries the replaced purchase's token and the replacement mode.
 */
public final class SubscriptionUpdateParamsBuilder {
    public boolean enabled;
    /** The purchase that a subscription change replaces, and how (IapTask's upgrade path sets both). */
    public String oldPurchaseToken;
    public int replacementMode;

    public SubscriptionUpdateParamsBuilder(int ignored) {
    }

    public BillingResult build() {
        BillingResult result = BillingResult.newBuilder();
        result.responseCode = replacementMode;
        if (oldPurchaseToken != null) {
            result.debugMessage = oldPurchaseToken;
        }
        return result.build();
    }
}
