/*
 * A stateless RxJava Predicate whose answer is exactly the boolean
 * CPFSPurchaseExtras._lambda$purchaseDidComplete$30 gives for the input cast to Map.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class PurchaseDidCompletePredicate implements Predicate {
    private static final PurchaseDidCompletePredicate instance = new PurchaseDidCompletePredicate();

    private PurchaseDidCompletePredicate() {
    }

    public static Predicate create() {
        return instance;
    }

    @Override
    public boolean test(Object o) throws Exception {
        // A non-Map input fails the cast with ClassCastException instead of yielding false.
        return CPFSPurchaseExtras._lambda$purchaseDidComplete$30((Map) o);
    }
}
