/*
 * Adapts an RxJava Function to CPFSPurchaseExtras._lambda$updatePurchaseProduct$21, forwarding the
 * captured extras and the input cast to Throwable, and returns that method's result unchanged.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Function;

final class UpdatePurchaseProductErrorFunction implements Function {
    private final CPFSPurchaseExtras extras;

    private UpdatePurchaseProductErrorFunction(CPFSPurchaseExtras extras) {
        this.extras = extras;
    }

    public static Function create(CPFSPurchaseExtras extras) {
        return new UpdatePurchaseProductErrorFunction(extras);
    }

    @Override
    public Object apply(Object o) throws Exception {
        // A non-Throwable input throws ClassCastException here.
        return CPFSPurchaseExtras._lambda$updatePurchaseProduct$21(this.extras, (Throwable) o);
    }
}
