/*
 * Adapts an RxJava Function to CPFSPurchaseExtras._lambda$restoreDidCompete$26, passing the
 * captured extras and the input cast to Observable, and returns that method's result as is.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class RestoreDidCompleteObservableFunction implements Function {
    private final CPFSPurchaseExtras extras;

    private RestoreDidCompleteObservableFunction(CPFSPurchaseExtras extras) {
        this.extras = extras;
    }

    public static Function create(CPFSPurchaseExtras extras) {
        // Each call makes a new adapter for the given extras.
        return new RestoreDidCompleteObservableFunction(extras);
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPFSPurchaseExtras._lambda$restoreDidCompete$26(this.extras, (Observable) o);
    }
}
