// Stand-in for the Play Billing 3.x product details, read from the product's JSON as the 3.x client does.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {
    private final JSONObject json;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        // Accepts JSON without productId or type, where Play Billing throws
        // IllegalArgumentException if either is empty.
        json = new JSONObject(jsonSkuDetails);
    }

    public String getSku() { return json.optString("productId"); }

    public String getType() { return json.optString("type"); }

    public String getTitle() { return json.optString("title"); }

    public String getDescription() { return json.optString("description"); }

    public String getPrice() { return json.optString("price"); }

    public String getOriginalPrice() { return json.optString("original_price", getPrice()); }

    public String getSubscriptionPeriod() { return json.optString("subscriptionPeriod"); }

    public String getFreeTrialPeriod() { return json.optString("freeTrialPeriod"); }

    @Override
    public String toString() { return "SkuDetails: " + json; }
}
