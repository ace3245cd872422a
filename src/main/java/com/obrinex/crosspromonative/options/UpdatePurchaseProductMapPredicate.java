/*
 * Stateless RxJava Predicate that answers each Map with the boolean returned by
 * NativePurchaseExtras._lambda$updatePurchaseProduct$227.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class UpdatePurchaseProductMapPredicate implements Predicate {
    /**
     * Holds no state, so a single instance from class load serves all callers of get.
     */
    private final static UpdatePurchaseProductMapPredicate instance = new UpdatePurchaseProductMapPredicate();

    private UpdatePurchaseProductMapPredicate() {
    }

    public static Predicate get() {
        return instance;
    }

    @Override
    public boolean test(Object o) throws Exception {
        return NativePurchaseExtras._lambda$updatePurchaseProduct$227((Map) o);
    }
}
