/*
 * RxJava Consumer bound to a GoogleHelper and one PurchaseProduct; accept casts each item to
 * Integer and calls _lambda$launchInapp$90 with the helper, the product and that value.
 */
package com.obrinex.sadpurchase;

import com.obrinex.sadpurchase.structs.PurchaseProduct;

import io.reactivex.functions.Consumer;

final class GoogleHelper$$Lambda$27 implements Consumer {
    private final GoogleHelper arg$1;
    /**
     * Fixed at creation, so every Integer this Consumer sees is paired with the same product.
     */
    private final PurchaseProduct arg$2;

    private GoogleHelper$$Lambda$27(GoogleHelper googleHelper, PurchaseProduct purchaseProduct) {
        this.arg$1 = googleHelper;
        this.arg$2 = purchaseProduct;
    }

    public static Consumer lambdaFactory$(GoogleHelper googleHelper, PurchaseProduct purchaseProduct) {
        return new GoogleHelper$$Lambda$27(googleHelper, purchaseProduct);
    }

    @Override
    public void accept(Object obj) throws Exception {
        GoogleHelper._lambda$launchInapp$90(this.arg$1, this.arg$2, (Integer) obj);
    }
}
