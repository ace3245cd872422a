/*
 * Adapts an RxJava Function to CPFSPurchaseExtras._lambda$purchaseDidComplete$33, passing the
 * captured extras and the input cast to Throwable, and returns that method's result unchanged.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Function;

final class PurchaseDidCompleteErrorFunction implements Function {
    private final CPFSPurchaseExtras extras;

    private PurchaseDidCompleteErrorFunction(CPFSPurchaseExtras extras) {
        this.extras = extras;
    }

    public static Function create(CPFSPurchaseExtras extras) {
        return new PurchaseDidCompleteErrorFunction(extras);
    }

    @Override
    public Object apply(Object o) throws Exception {
        // A non-Throwable input throws ClassCastException here, before the static method is
        // reached.
        return CPFSPurchaseExtras._lambda$purchaseDidComplete$33(this.extras, (Throwable) o);
    }
}
