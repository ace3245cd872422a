/*
 * RxJava Predicate with no state: each value is cast to Map and test returns the boolean from a
 * static NativePurchaseExtras helper.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class NativePurchaseExtras$$Lambda$7 implements Predicate {
    /**
     * Nothing captured, so one shared object is reused.
     */
    private static final NativePurchaseExtras$$Lambda$7 instance = new NativePurchaseExtras$$Lambda$7();

    private NativePurchaseExtras$$Lambda$7() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    public boolean test(Object obj) throws Exception {
        return NativePurchaseExtras._lambda$restoreProduct$215((Map) obj);
    }
}
