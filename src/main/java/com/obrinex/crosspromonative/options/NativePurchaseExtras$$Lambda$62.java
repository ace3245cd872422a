/*
 * RxJava Function with no state: each value is cast to Map and replaced by what a static
 * NativePurchaseExtras helper returns.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class NativePurchaseExtras$$Lambda$62 implements Function {
    /**
     * Single shared object; lambdaFactory$ returns it every time.
     */
    private static final NativePurchaseExtras$$Lambda$62 instance = new NativePurchaseExtras$$Lambda$62();

    private NativePurchaseExtras$$Lambda$62() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    public Object apply(Object obj) throws Exception {
        return NativePurchaseExtras._lambda$subscriptionsPurchaseDidComplete$270((Map) obj);
    }
}
