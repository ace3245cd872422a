/*
 * A thin facade: the constructor builds a GoogleHelper for the given activity and observer, and
 * every public method forwards its arguments unchanged to it. The methods return nothing, so
 * results reach the app only through the observer passed in here.
 */
package com.obrinex.sadpurchase;

import android.app.Activity;

import com.obrinex.sadpurchase.structs.ProductRequest;
import com.obrinex.sadpurchase.structs.PurchaseProduct;

import java.util.List;

/**
 * The purchase module's entry point: connects to the store through its helper and hands the
 * app's requests on; the observer gets the products and every status.
 */
public final class PurchaseManager {
    /**
     * Final, so a manager keeps the same helper for its whole life.
     */
    private final Helper helper;

    public PurchaseManager(Activity activity, PurchaseManagerObserver observer) {
        helper = new GoogleHelper(activity, observer);
    }

    public void setProductRequest(List<ProductRequest> productRequests) {
        helper.setProductRequest(productRequests);
    }

    public void purchase(PurchaseProduct purchaseProduct, String source) {
        helper.purchase(purchaseProduct, source);
    }

    public void restore() {
        helper.restore();
    }

    public void updatePurchaseStatus() {
        helper.updatePurchaseStatus();
    }
}
