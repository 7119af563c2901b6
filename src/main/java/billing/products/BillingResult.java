/*
 * Carries a response code and debug message; kind records which constructor built the instance,
 * and only build() results (kind 2) format themselves in toString.
 */
package billing.products;

import internal.BillingLogger;
import internal.ResponseCode;
import internal.ResponseCodeMap;

public final class BillingResult {
    /**
     * 0 from the int constructor, 1 from the Object one used by newBuilder, 2 from the no-arg one,
     * 3 from the two-argument one.
     */
    public final int kind;
    public int responseCode;
    public String debugMessage;

    public BillingResult() {
        this.kind = 2;
    }

    public BillingResult(int ignored) {
        this.kind = 0;
        this.responseCode = 0;
    }

    public BillingResult(int responseCode, String debugMessage) {
        this.kind = 3;
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public BillingResult(Object ignored) {
        this.kind = 1;
        this.debugMessage = "";
    }

    /**
     * Starts a builder with an empty debug message and response code 0; set the fields, then call
     * build().
     */
    public static BillingResult newBuilder() {
        return new BillingResult(null);
    }

    public final BillingResult build() {
        // Made with the no-arg constructor so the copy has kind 2.
        BillingResult result = new BillingResult();
        result.responseCode = this.responseCode;
        result.debugMessage = this.debugMessage;
        return result;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 2:
                {
                    int responseCode = this.responseCode;
                    // Read only for its class initialization.
                    int logUtil = BillingLogger.defaultLevel;
                    ResponseCodeMap codes = ResponseCode.BY_CODE;
                    Integer responseCodeInteger = responseCode;
                    // A code absent from BY_CODE prints RESPONSE_CODE_UNSPECIFIED instead.
                    return "Response Code: " + (!codes.containsKey(responseCodeInteger) ? ResponseCode.RESPONSE_CODE_UNSPECIFIED
                            : (ResponseCode) codes.get(responseCodeInteger)).toString() + ", Debug Message: " + debugMessage;
                }
            default:
                return super.toString();
        }
    }
}
