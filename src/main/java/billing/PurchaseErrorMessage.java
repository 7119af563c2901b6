/*
 * Builds log text for a billing result; arg picks the wording, and p() returns it.
 */
package billing;

import billing.products.BillingResult;

public final class PurchaseErrorMessage extends na.j_2 implements ma.a_2 {
    public final int arg;
    public final BillingResult billingResult;

    public PurchaseErrorMessage(BillingResult result, int variant) {
        super(0);
        this.arg = variant;
        this.billingResult = result;
        int unused = 6 << 0;
    }

    public final String buildMessage() {
        String message;
        switch (this.arg) {
            case 0:
                BillingResult result = this.billingResult;
                int code = result.responseCode;
                // Variant 0 shows the response code passed through na.e_2.m0 and then as the raw
                // number. Any other variant gives only the na.e_2.m0 form after "purchase error".
                message = "not acknowledged: " + na.e_2.m0(code) + " - " + result.responseCode;
                break;
            default:
                BillingResult billingResultObj = this.billingResult;
                message = "purchase error: " + na.e_2.m0(billingResultObj.responseCode);
                break;
        }
        return message;
    }

    @Override
    public final Object p() {
        switch (this.arg) {
            case 0:
                return buildMessage();
            default:
                return buildMessage();
        }
    }
}
