package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stands in for the billing library's purchase record (part of the billing stand-in): the purchase's
 * JSON as the store would send it, under the library's shrunk names (c is the JSON, a() the bought
 * product ids). The stand-in store never creates one; only a test builds it.
 */
public final class Purchase {
    public final String originalJson;
    public final JSONObject c;

    public Purchase(String originalJson) throws org.json.JSONException {
        this.originalJson = originalJson;
        this.c = new JSONObject(originalJson);
    }

    /** The product ids of this purchase: "productIds", or the single "productId". */
    public List<String> a() {
        List<String> products = new ArrayList<>();
        JSONArray ids = c.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        } else if (c.has("productId")) {
            products.add(c.optString("productId"));
        }
        return products;
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + originalJson;
    }
}
