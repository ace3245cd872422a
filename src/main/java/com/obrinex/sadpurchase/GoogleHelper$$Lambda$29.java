/*
 * RxJava Function bound to a GoogleHelper and a PurchaseProduct; apply casts each item to Integer
 * and returns whatever _lambda$launchInapp$95 produces from the helper, the product and the value.
 */
package com.obrinex.sadpurchase;

import com.obrinex.sadpurchase.structs.PurchaseProduct;

import io.reactivex.functions.Function;

final class GoogleHelper$$Lambda$29 implements Function {
    private final GoogleHelper arg$1;
    /**
     * Fixed per adapter, and each lambdaFactory$ call makes a new adapter, so one product serves
     * all its items.
     */
    private final PurchaseProduct arg$2;

    private GoogleHelper$$Lambda$29(GoogleHelper googleHelper, PurchaseProduct purchaseProduct) {
        this.arg$1 = googleHelper;
        this.arg$2 = purchaseProduct;
    }

    public static Function lambdaFactory$(GoogleHelper googleHelper, PurchaseProduct purchaseProduct) {
        return new GoogleHelper$$Lambda$29(googleHelper, purchaseProduct);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return GoogleHelper._lambda$launchInapp$95(this.arg$1, this.arg$2, (Integer) obj);
    }
}
