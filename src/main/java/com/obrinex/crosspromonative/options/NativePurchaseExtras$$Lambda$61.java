/*
 * RxJava Predicate with no state whose test casts each value to Map and returns a static
 * NativePurchaseExtras helper's boolean result.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class NativePurchaseExtras$$Lambda$61 implements Predicate {
    /**
     * No captured state, so one shared object is reused.
     */
    private static final NativePurchaseExtras$$Lambda$61 instance = new NativePurchaseExtras$$Lambda$61();

    private NativePurchaseExtras$$Lambda$61() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    public boolean test(Object obj) throws Exception {
        return NativePurchaseExtras._lambda$subscriptionsPurchaseDidComplete$269((Map) obj);
    }
}
