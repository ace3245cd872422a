/*
 * Adapts an RxJava Function to CPFSPurchaseExtras._lambda$purchaseDidComplete$32: the captured
 * extras and the input, cast to Observable, go in, and that method's result is returned as is.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class PurchaseDidCompleteObservableFunction implements Function {
    private final CPFSPurchaseExtras extras;

    private PurchaseDidCompleteObservableFunction(CPFSPurchaseExtras extras) {
        this.extras = extras;
    }

    /**
     * Each call makes a fresh adapter tied to the given extras.
     */
    public static Function create(CPFSPurchaseExtras extras) {
        return new PurchaseDidCompleteObservableFunction(extras);
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPFSPurchaseExtras._lambda$purchaseDidComplete$32(this.extras, (Observable) o);
    }
}
