/*
 * RxJava Predicate with no state that casts each value to Map and returns the boolean a static
 * NativePurchaseExtras helper computes for it.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class NativePurchaseExtras$$Lambda$55 implements Predicate {
    /**
     * No state is captured, so this one object is always returned.
     */
    private static final NativePurchaseExtras$$Lambda$55 instance = new NativePurchaseExtras$$Lambda$55();

    private NativePurchaseExtras$$Lambda$55() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    public boolean test(Object obj) throws Exception {
        return NativePurchaseExtras._lambda$subscriptionRestoreDidComplete$263((Map) obj);
    }
}
