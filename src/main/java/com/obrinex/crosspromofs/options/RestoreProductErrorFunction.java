/*
 * Adapts an RxJava Function to CPFSPurchaseExtras._lambda$restoreProduct$9, passing the captured
 * extras and the input cast to Throwable and returning that method's result.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Function;

final class RestoreProductErrorFunction implements Function {
    private final CPFSPurchaseExtras extras;

    private RestoreProductErrorFunction(CPFSPurchaseExtras extras) {
        this.extras = extras;
    }

    public static Function create(CPFSPurchaseExtras extras) {
        return new RestoreProductErrorFunction(extras);
    }

    @Override
    public Object apply(Object o) throws Exception {
        // A non-Throwable input throws ClassCastException here.
        return CPFSPurchaseExtras._lambda$restoreProduct$9(this.extras, (Throwable) o);
    }
}
