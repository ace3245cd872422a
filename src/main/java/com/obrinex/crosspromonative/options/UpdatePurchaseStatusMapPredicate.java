/*
 * Stateless RxJava Predicate whose true or false verdict on each Map comes from
 * NativePurchaseExtras._lambda$updatePurchaseStatus$209.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class UpdatePurchaseStatusMapPredicate implements Predicate {
    /**
     * Holds no state, so a single instance from class load serves all callers of get.
     */
    private final static UpdatePurchaseStatusMapPredicate instance = new UpdatePurchaseStatusMapPredicate();

    private UpdatePurchaseStatusMapPredicate() {
    }

    public static Predicate get() {
        return instance;
    }

    @Override
    public boolean test(Object o) throws Exception {
        return NativePurchaseExtras._lambda$updatePurchaseStatus$209((Map) o);
    }
}
