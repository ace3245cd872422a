/*
 * Stateless RxJava Function that casts each item to a Map and returns what
 * CPFSPurchaseExtras._lambda$subscriptionsDidUpdate$79 produces from it.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class SubscriptionsDidUpdateMapFunction implements Function {
    /**
     * No state is held, so create returns this one shared object every time.
     */
    private static final SubscriptionsDidUpdateMapFunction instance = new SubscriptionsDidUpdateMapFunction();
    private SubscriptionsDidUpdateMapFunction() {
    }
    public static Function create() {
        return instance;
    }
    @Override
    public Object apply(Object arg0) throws Exception {
        return CPFSPurchaseExtras._lambda$subscriptionsDidUpdate$79((Map) arg0);
    }
}
