// Stand-in for the Play Billing 3.x purchase, read from the purchase JSON; this stand-in store never makes one.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public final class Purchase {
    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    private final JSONObject json;

    /**
     * Takes only the JSON; Play Billing's Purchase also takes the purchase signature.
     */
    public Purchase(String jsonPurchaseInfo) throws JSONException {
        json = new JSONObject(jsonPurchaseInfo);
    }

    public String getSku() { return json.optString("productId"); }

    public int getPurchaseState() { return json.optInt("purchaseState", PurchaseState.UNSPECIFIED_STATE); }

    public boolean isAcknowledged() { return json.optBoolean("acknowledged"); }

    public String getPurchaseToken() { return json.optString("purchaseToken"); }

    public long getPurchaseTime() { return json.optLong("purchaseTime"); }

    public static final class PurchasesResult {
        private final BillingResult billingResult;
        private final List<Purchase> purchasesList;

        PurchasesResult(BillingResult billingResult, List<Purchase> purchasesList) {
            this.billingResult = billingResult;
            this.purchasesList = purchasesList;
        }

        public BillingResult getBillingResult() { return billingResult; }

        public List<Purchase> getPurchasesList() { return purchasesList; }
    }
}
