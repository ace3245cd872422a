/*
 * Stateless RxJava Function that casts each item to a Map and returns whatever
 * CPFSPurchaseExtras._lambda$inAppPurchaseDidComplete$73 produces from it.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class InAppPurchaseDidCompleteMapFunction implements Function {
    /**
     * No state is held, so create returns this one shared object on every call.
     */
    private static final InAppPurchaseDidCompleteMapFunction instance = new InAppPurchaseDidCompleteMapFunction();
    private InAppPurchaseDidCompleteMapFunction() {
    }
    public static Function create() {
        return instance;
    }
    @Override
    public Object apply(Object arg0) throws Exception {
        return CPFSPurchaseExtras._lambda$inAppPurchaseDidComplete$73((Map) arg0);
    }
}
