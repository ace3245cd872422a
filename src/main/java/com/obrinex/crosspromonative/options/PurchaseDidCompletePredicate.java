/*
 * Stateless RxJava Predicate whose true or false verdict on each Map comes straight from
 * NativePurchaseExtras._lambda$purchaseDidComplete$239.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class PurchaseDidCompletePredicate implements Predicate {
    /**
     * A single instance is created at class load and returned by every get call.
     */
    private final static PurchaseDidCompletePredicate instance = new PurchaseDidCompletePredicate();

    private PurchaseDidCompletePredicate() {
    }

    public static Predicate get() {
        return instance;
    }

    @Override
    public boolean test(Object o) throws Exception {
        return NativePurchaseExtras._lambda$purchaseDidComplete$239((Map) o);
    }
}
