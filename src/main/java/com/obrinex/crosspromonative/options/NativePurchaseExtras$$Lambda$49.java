/*
 * RxJava Predicate with no state: each value is cast to Map and test returns what a static
 * NativePurchaseExtras helper decides for it.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class NativePurchaseExtras$$Lambda$49 implements Predicate {
    /**
     * One shared object suffices since no state is captured.
     */
    private static final NativePurchaseExtras$$Lambda$49 instance = new NativePurchaseExtras$$Lambda$49();

    private NativePurchaseExtras$$Lambda$49() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    public boolean test(Object obj) throws Exception {
        return NativePurchaseExtras._lambda$restoreFailedWithError$257((Map) obj);
    }
}
