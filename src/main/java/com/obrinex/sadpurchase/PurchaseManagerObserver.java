/*
 * Results arrive here because PurchaseManager's methods return nothing. A purchase yields a single
 * status, while restore and status updates each yield a list.
 */
package com.obrinex.sadpurchase;

import com.obrinex.sadpurchase.structs.PurchaseProduct;
import com.obrinex.sadpurchase.structs.PurchaseStatus;

import java.util.List;

/**
 * Told of the store's products and of the results of purchases, restores and status updates.
 */
public interface PurchaseManagerObserver {
    void updatePurchaseProduct(List<PurchaseProduct> purchaseProducts);

    void purchaseDidComplete(PurchaseStatus purchaseStatus);

    void restoreDidComplete(List<PurchaseStatus> purchaseStatuses);

    void updateStatusDidComplete(List<PurchaseStatus> purchaseStatuses);
}
