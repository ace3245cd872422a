// Stand-in for the Play Billing 3.x callback PurchaseHistoryResponseListener.
package com.android.billingclient.api;

public interface PurchaseHistoryResponseListener {
    void onPurchaseHistoryResponse(BillingResult billingResult, java.util.List<PurchaseHistoryRecord> records);
}
