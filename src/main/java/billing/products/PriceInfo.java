/*
 * Reads a price entry from JSON, keeping only the formatted price and the micro-unit amount; the
 * other keys are read and discarded.
 */
package billing.products;

import org.json.JSONObject;

public final class PriceInfo {
    public final String formattedPrice;
    public final long priceAmountMicros;

    public PriceInfo(JSONObject priceInfoObject) {
        priceInfoObject.optString("billingPeriod");
        priceInfoObject.optString("priceCurrencyCode");
        // optLong gives 0 when the key is missing.
        this.priceAmountMicros = priceInfoObject.optLong("priceAmountMicros");
        this.formattedPrice = priceInfoObject.optString("formattedPrice");
        priceInfoObject.optInt("recurrenceMode");
        priceInfoObject.optInt("billingCycleCount");
    }
}
