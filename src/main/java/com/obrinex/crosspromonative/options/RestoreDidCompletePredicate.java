/*
 * Stateless RxJava Predicate whose verdict on each Map comes straight from
 * NativePurchaseExtras._lambda$restoreDidCompete$233.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class RestoreDidCompletePredicate implements Predicate {
    /**
     * A single instance is created at class load and returned by every get call.
     */
    private final static RestoreDidCompletePredicate instance = new RestoreDidCompletePredicate();

    private RestoreDidCompletePredicate() {
    }

    public static Predicate get() {
        return instance;
    }

    @Override
    public boolean test(Object o) throws Exception {
        return NativePurchaseExtras._lambda$restoreDidCompete$233((Map) o);
    }
}
