package d4;

import billing.products.BillingResult;

/** Stands in for the billing library's fixed results under its shrunk name (part of the billing stand-in): a code and its message. */
public final class t_2 {
    public static final BillingResult OK = of(0, "");
    /** The service is not connected. */
    public static final BillingResult j = of(-1, "Service connection is disconnected.");
    /** A query without a product type. */
    public static final BillingResult e = of(5, "Invalid product type.");
    public static final BillingResult SERVICE_TIMEOUT = of(-3, "Timeout communicating with service.");

    private t_2() {
    }

    private static BillingResult of(int responseCode, String debugMessage) {
        BillingResult builder = BillingResult.newBuilder();
        builder.responseCode = responseCode;
        builder.debugMessage = debugMessage;
        return builder.build();
    }
}
