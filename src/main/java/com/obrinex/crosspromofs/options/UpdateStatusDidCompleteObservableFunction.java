/*
 * Adapts an RxJava Function to CPFSPurchaseExtras._lambda$updateStatusDidComplete$38, passing the
 * captured extras and the input cast to Observable, and returns that method's result as is.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class UpdateStatusDidCompleteObservableFunction implements Function {
    private final CPFSPurchaseExtras extras;

    private UpdateStatusDidCompleteObservableFunction(CPFSPurchaseExtras extras) {
        this.extras = extras;
    }

    /**
     * Each call makes a fresh adapter tied to the given extras.
     */
    public static Function create(CPFSPurchaseExtras extras) {
        return new UpdateStatusDidCompleteObservableFunction(extras);
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPFSPurchaseExtras._lambda$updateStatusDidComplete$38(this.extras, (Observable) o);
    }
}
