/*
 * A stateless RxJava Predicate whose result is the boolean
 * CPFSPurchaseExtras._lambda$updatePurchaseProduct$18 returns for the input cast to Map.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class UpdatePurchaseProductPredicate implements Predicate {
    private static final UpdatePurchaseProductPredicate instance = new UpdatePurchaseProductPredicate();

    private UpdatePurchaseProductPredicate() {
    }

    public static Predicate create() {
        return instance;
    }

    @Override
    public boolean test(Object o) throws Exception {
        // A non-Map input fails the cast with ClassCastException instead of testing false.
        return CPFSPurchaseExtras._lambda$updatePurchaseProduct$18((Map) o);
    }
}
