/*
 * RxJava Function that maps an incoming Observable through
 * CPFSPurchaseExtras._lambda$subscriptionsDidUpdate$80, supplying the CPFSPurchaseExtras bound
 * when create was called.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class SubscriptionsDidUpdateObservableFunction implements Function {
    /**
     * This reference is why each call to create builds a new wrapper instead of sharing one.
     */
    private final CPFSPurchaseExtras extras;

    private SubscriptionsDidUpdateObservableFunction(CPFSPurchaseExtras extras) {
        this.extras = extras;
    }
    public static Function create(CPFSPurchaseExtras extras) {
        return new SubscriptionsDidUpdateObservableFunction(extras);
    }
    @Override
    public Object apply(Object arg0) throws Exception {
        return CPFSPurchaseExtras._lambda$subscriptionsDidUpdate$80(extras, (Observable) arg0);
    }
}
