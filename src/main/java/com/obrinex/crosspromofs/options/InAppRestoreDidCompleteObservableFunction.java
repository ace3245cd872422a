/*
 * RxJava Function that maps an incoming Observable through
 * CPFSPurchaseExtras._lambda$inAppRestoreDidComplete$68, supplying the CPFSPurchaseExtras bound
 * when create was called.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class InAppRestoreDidCompleteObservableFunction implements Function {
    /**
     * This reference is why each call to create builds a new wrapper instead of sharing one.
     */
    private final CPFSPurchaseExtras extras;

    private InAppRestoreDidCompleteObservableFunction(CPFSPurchaseExtras extras) {
        this.extras = extras;
    }
    public static Function create(CPFSPurchaseExtras extras) {
        return new InAppRestoreDidCompleteObservableFunction(extras);
    }
    @Override
    public Object apply(Object arg0) throws Exception {
        return CPFSPurchaseExtras._lambda$inAppRestoreDidComplete$68(extras, (Observable) arg0);
    }
}
