/*
 * RxJava Function with no state: it casts each value to Map and returns the output of a static
 * NativePurchaseExtras helper.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class NativePurchaseExtras$$Lambda$56 implements Function {
    /**
     * Shared single object; lambdaFactory$ never creates another.
     */
    private static final NativePurchaseExtras$$Lambda$56 instance = new NativePurchaseExtras$$Lambda$56();

    private NativePurchaseExtras$$Lambda$56() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    public Object apply(Object obj) throws Exception {
        return NativePurchaseExtras._lambda$subscriptionRestoreDidComplete$264((Map) obj);
    }
}
