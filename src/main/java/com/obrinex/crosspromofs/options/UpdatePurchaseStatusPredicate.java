/*
 * A stateless RxJava Predicate that answers with the boolean
 * CPFSPurchaseExtras._lambda$updatePurchaseStatus$0 gives for its input cast to Map.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class UpdatePurchaseStatusPredicate implements Predicate {
    private static final UpdatePurchaseStatusPredicate instance = new UpdatePurchaseStatusPredicate();

    private UpdatePurchaseStatusPredicate() {
    }

    public static Predicate create() {
        return instance;
    }

    @Override
    public boolean test(Object o) throws Exception {
        // A non-Map input throws ClassCastException rather than testing false.
        return CPFSPurchaseExtras._lambda$updatePurchaseStatus$0((Map) o);
    }
}
