/*
 * Adapts an RxJava Function to CPFSPurchaseExtras._lambda$purchaseProduct$15, passing the captured
 * extras and the input cast to Throwable and returning that method's result.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Function;

final class PurchaseProductErrorFunction implements Function {
    private final CPFSPurchaseExtras extras;

    private PurchaseProductErrorFunction(CPFSPurchaseExtras extras) {
        this.extras = extras;
    }

    public static Function create(CPFSPurchaseExtras extras) {
        return new PurchaseProductErrorFunction(extras);
    }

    @Override
    public Object apply(Object o) throws Exception {
        // The cast throws ClassCastException for any input that is not a Throwable.
        return CPFSPurchaseExtras._lambda$purchaseProduct$15(this.extras, (Throwable) o);
    }
}
