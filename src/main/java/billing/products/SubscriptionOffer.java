/*
 * Parses one subscription offer from JSON into base plan id, offer token, pricing phases and tags,
 * throwing JSONException when required keys are missing.
 */
package billing.products;

import compose.runtime.internal.PathBuilder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SubscriptionOffer {
    public final String basePlanId;
    public final String offerIdToken;
    public final PathBuilder pricingPhases;
    public final ArrayList offerTags;

    public SubscriptionOffer(JSONObject subscriptionOfferDetails) throws JSONException {
        this.basePlanId = subscriptionOfferDetails.optString("basePlanId");
        // offerId and the installment counts are read but not kept; a present
        // installmentPlanDetails without an integer commitmentPaymentsCount still throws.
        subscriptionOfferDetails.optString("offerId");
        // offerIdToken and pricingPhases are required, while basePlanId defaults to an empty
        // string.
        this.offerIdToken = subscriptionOfferDetails.getString("offerIdToken");
        this.pricingPhases = new PathBuilder(subscriptionOfferDetails.getJSONArray("pricingPhases"));
        JSONObject installmentPlanDetails = subscriptionOfferDetails.optJSONObject("installmentPlanDetails");
        if (installmentPlanDetails != null) {
            installmentPlanDetails.getInt("commitmentPaymentsCount");
            installmentPlanDetails.optInt("subsequentCommitmentPaymentsCount");
        }
        // A missing offerTags array leaves the list empty.
        ArrayList arrayList = new ArrayList();
        JSONArray jSONArray = subscriptionOfferDetails.optJSONArray("offerTags");
        if (jSONArray != null) {
            for (int i = 0; i < jSONArray.length(); i++) {
                arrayList.add(jSONArray.getString(i));
            }
        }
        this.offerTags = arrayList;
    }
}
