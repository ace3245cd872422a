/*
 * RxJava Function with no state: each value is cast to Map and mapped to the result of a static
 * NativePurchaseExtras helper.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class NativePurchaseExtras$$Lambda$50 implements Function {
    /**
     * Nothing captured, so a single shared object is reused.
     */
    private static final NativePurchaseExtras$$Lambda$50 instance = new NativePurchaseExtras$$Lambda$50();

    private NativePurchaseExtras$$Lambda$50() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    public Object apply(Object obj) throws Exception {
        return NativePurchaseExtras._lambda$restoreFailedWithError$258((Map) obj);
    }
}
