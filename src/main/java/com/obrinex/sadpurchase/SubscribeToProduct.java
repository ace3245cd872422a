/*
 * ObservableSource whose subscribe hands each new Observer, with the PurchaseProduct captured at
 * creation, to GoogleHelper.subscribeToProduct, which decides what that observer receives.
 */
package com.obrinex.sadpurchase;

import com.obrinex.sadpurchase.structs.PurchaseProduct;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

final class SubscribeToProduct implements ObservableSource {
    final private PurchaseProduct product;

    private SubscribeToProduct(final PurchaseProduct product) {
        this.product = product;
    }

    public static ObservableSource create(final PurchaseProduct product) {
        return new SubscribeToProduct(product);
    }

    @Override
    public void subscribe(final Observer responseObserver) {
        // Runs once per subscription, so each subscriber triggers its own helper call for the same
        // product.
        GoogleHelper.subscribeToProduct(product, responseObserver);
    }
}
