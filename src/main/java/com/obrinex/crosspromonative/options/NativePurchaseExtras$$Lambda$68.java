/*
 * RxJava Function with no state that casts each value to Map and returns a static
 * NativePurchaseExtras helper's result.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class NativePurchaseExtras$$Lambda$68 implements Function {
    /**
     * Shared single object; lambdaFactory$ never allocates.
     */
    private static final NativePurchaseExtras$$Lambda$68 instance = new NativePurchaseExtras$$Lambda$68();

    private NativePurchaseExtras$$Lambda$68() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    public Object apply(Object obj) throws Exception {
        return NativePurchaseExtras._lambda$inAppRestoreDidComplete$276((Map) obj);
    }
}
