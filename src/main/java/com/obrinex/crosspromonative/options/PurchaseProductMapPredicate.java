/*
 * Stateless RxJava Predicate that answers each Map with the boolean from
 * NativePurchaseExtras._lambda$purchaseProduct$221.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class PurchaseProductMapPredicate implements Predicate {
    /**
     * Holds no state, so a single instance from class load serves all callers.
     */
    private final static PurchaseProductMapPredicate instance = new PurchaseProductMapPredicate();

    private PurchaseProductMapPredicate() {
    }

    public static Predicate get() {
        return instance;
    }

    @Override
    public boolean test(Object o) throws Exception {
        return NativePurchaseExtras._lambda$purchaseProduct$221((Map) o);
    }
}
