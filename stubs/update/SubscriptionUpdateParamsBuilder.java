package update;

import billing.products.BillingResult;

/**
 * Stands in for the in-app billing library's builder of a purchase flow's update settings. A new
 * purchase replaces nothing, so it builds a result of code 0 with an empty message.
 */
public final class SubscriptionUpdateParamsBuilder {
    public boolean enabled;

    public SubscriptionUpdateParamsBuilder(int ignored) {
    }

    public BillingResult build() {
        BillingResult result = BillingResult.newBuilder();
        result.responseCode = 0;
        return result.build();
    }
}
