package billing.products;

import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the in-app billing library's details of one product, read from the store's JSON:
 * its id, its type ("inapp", "subs" or "play_pass_subs"), its one-time price and its subscription offers.
 */
public final class ProductDetails {
    public final JSONObject json;
    public final String productId;
    public final String productType;
    public final ArrayList<SubscriptionOffer> subscriptionOfferDetails;
    public final PriceInfo oneTimePurchaseOfferDetails;
    /** The token of the one-time offer (its "offerIdToken", as the subscription offers name theirs). */
    public final String oneTimeOfferToken;

    public ProductDetails(String jsonString) throws JSONException {
        this.json = new JSONObject(jsonString);
        this.productId = json.optString("productId");
        this.productType = json.optString("type");
        JSONObject oneTime = json.optJSONObject("oneTimePurchaseOfferDetails");
        this.oneTimePurchaseOfferDetails = oneTime == null ? null : new PriceInfo(oneTime);
        this.oneTimeOfferToken = oneTime == null ? null : oneTime.optString("offerIdToken");
        JSONArray offers = json.optJSONArray("subscriptionOfferDetails");
        if (offers == null) {
            this.subscriptionOfferDetails = null;
        } else {
            this.subscriptionOfferDetails = new ArrayList<>();
            for (int i = 0; i < offers.length(); i++) {
                subscriptionOfferDetails.add(new SubscriptionOffer(offers.getJSONObject(i)));
            }
        }
    }
}
