/*
 * A stateless RxJava Predicate that casts its input to Map and returns the boolean from
 * CPFSPurchaseExtras._lambda$purchaseProduct$12.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class PurchaseProductPredicate implements Predicate {
    private static final PurchaseProductPredicate instance = new PurchaseProductPredicate();

    private PurchaseProductPredicate() {
    }

    /**
     * Returns the single instance created when the class loads.
     */
    public static Predicate create() {
        return instance;
    }

    @Override
    public boolean test(Object o) throws Exception {
        return CPFSPurchaseExtras._lambda$purchaseProduct$12((Map) o);
    }
}
