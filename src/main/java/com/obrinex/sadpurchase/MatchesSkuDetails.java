/*
 * Predicate over SkuDetails that leaves the decision to GoogleHelper.matchesSkuDetails, comparing
 * each item against the PurchaseProduct captured when the predicate was created.
 */
package com.obrinex.sadpurchase;

import com.android.billingclient.api.SkuDetails;
import com.obrinex.sadpurchase.structs.PurchaseProduct;

import io.reactivex.functions.Predicate;

final class MatchesSkuDetails implements Predicate {
    final private PurchaseProduct purchaseProduct;

    private MatchesSkuDetails(final PurchaseProduct purchaseProduct) {
        this.purchaseProduct = purchaseProduct;
    }

    public static Predicate create(final PurchaseProduct purchaseProduct) {
        return new MatchesSkuDetails(purchaseProduct);
    }

    @Override
    public boolean test(final Object skuDetails) throws Exception {
        // Returns the helper's boolean directly; a value that is not SkuDetails throws
        // ClassCastException instead of testing false.
        return GoogleHelper.matchesSkuDetails(purchaseProduct, (SkuDetails) skuDetails);
    }
}
