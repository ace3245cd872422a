/*
 * Stateless RxJava Function that casts each item to a Map and returns what
 * CPFSPurchaseExtras._lambda$inappsDidUpdate$85 produces from it.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class InappsDidUpdateMapFunction implements Function {
    /**
     * No state is held, so create returns this one shared object.
     */
    private static final InappsDidUpdateMapFunction instance = new InappsDidUpdateMapFunction();
    private InappsDidUpdateMapFunction() {
    }
    public static Function create() {
        return instance;
    }
    @Override
    public Object apply(Object arg0) throws Exception {
        return CPFSPurchaseExtras._lambda$inappsDidUpdate$85((Map) arg0);
    }
}
