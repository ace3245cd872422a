/*
 * RxJava Predicate with no state: test casts each value to Map and returns the boolean verdict of
 * a static NativePurchaseExtras helper.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class NativePurchaseExtras$$Lambda$43 implements Predicate {
    /**
     * No captured state, so one shared object serves every caller of lambdaFactory$.
     */
    private static final NativePurchaseExtras$$Lambda$43 instance = new NativePurchaseExtras$$Lambda$43();

    private NativePurchaseExtras$$Lambda$43() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    public boolean test(Object obj) throws Exception {
        return NativePurchaseExtras._lambda$didFailToUpdateInAppsAndSubscriptionsWithError$251((Map) obj);
    }
}
