/*
 * RxJava Predicate with no state: test casts each value to Map and returns the verdict of a static
 * NativePurchaseExtras helper.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class NativePurchaseExtras$$Lambda$67 implements Predicate {
    /**
     * No state is captured, so this single object is always returned.
     */
    private static final NativePurchaseExtras$$Lambda$67 instance = new NativePurchaseExtras$$Lambda$67();

    private NativePurchaseExtras$$Lambda$67() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    public boolean test(Object obj) throws Exception {
        return NativePurchaseExtras._lambda$inAppRestoreDidComplete$275((Map) obj);
    }
}
