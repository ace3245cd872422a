/*
 * Stateless RxJava Function that casts each item to a Map and returns what
 * CPFSPurchaseExtras._lambda$restoreProduct$7 produces from it.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class RestoreProductMapFunction implements Function {
    /**
     * No state is held, so create returns this one shared object.
     */
    private static final RestoreProductMapFunction instance = new RestoreProductMapFunction();
    private RestoreProductMapFunction() {
    }
    public static Function create() {
        return instance;
    }
    @Override
    public Object apply(Object arg0) throws Exception {
        return CPFSPurchaseExtras._lambda$restoreProduct$7((Map) arg0);
    }
}
