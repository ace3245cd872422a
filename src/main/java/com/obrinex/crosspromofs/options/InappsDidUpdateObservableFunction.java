/*
 * RxJava Function that maps an incoming Observable through
 * CPFSPurchaseExtras._lambda$inappsDidUpdate$86, supplying the CPFSPurchaseExtras bound when
 * create was called.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class InappsDidUpdateObservableFunction implements Function {
    /**
     * This reference is why each call to create builds a new wrapper instead of sharing one.
     */
    private final CPFSPurchaseExtras extras;

    private InappsDidUpdateObservableFunction(CPFSPurchaseExtras extras) {
        this.extras = extras;
    }
    public static Function create(CPFSPurchaseExtras extras) {
        return new InappsDidUpdateObservableFunction(extras);
    }
    @Override
    public Object apply(Object arg0) throws Exception {
        return CPFSPurchaseExtras._lambda$inappsDidUpdate$86(extras, (Observable) arg0);
    }
}
