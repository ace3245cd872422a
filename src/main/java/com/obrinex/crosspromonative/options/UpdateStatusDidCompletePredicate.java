/*
 * Stateless RxJava Predicate whose verdict on each Map comes straight from
 * NativePurchaseExtras._lambda$updateStatusDidComplete$245.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class UpdateStatusDidCompletePredicate implements Predicate {
    /**
     * A single instance is created at class load and returned by every get call.
     */
    private final static UpdateStatusDidCompletePredicate instance = new UpdateStatusDidCompletePredicate();

    private UpdateStatusDidCompletePredicate() {
    }

    public static Predicate get() {
        return instance;
    }

    @Override
    public boolean test(Object o) throws Exception {
        return NativePurchaseExtras._lambda$updateStatusDidComplete$245((Map) o);
    }
}
