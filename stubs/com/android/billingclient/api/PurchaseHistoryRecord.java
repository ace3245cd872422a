// Stand-in for the Play Billing 3.x purchase history entry; this stand-in store has none.
package com.android.billingclient.api;

public final class PurchaseHistoryRecord {
    /**
     * Cannot be built here, so no record ever exists; Play Billing's record is made from its JSON
     * and signature.
     */
    private PurchaseHistoryRecord() {
    }
}
