/*
 * A stateless RxJava Predicate whose answer is the boolean
 * CPFSPurchaseExtras._lambda$updateStatusDidComplete$36 returns for the input cast to Map.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class UpdateStatusDidCompletePredicate implements Predicate {
    private static final UpdateStatusDidCompletePredicate instance = new UpdateStatusDidCompletePredicate();

    private UpdateStatusDidCompletePredicate() {
    }

    public static Predicate create() {
        return instance;
    }

    @Override
    public boolean test(Object o) throws Exception {
        // A non-Map input throws ClassCastException instead of yielding false.
        return CPFSPurchaseExtras._lambda$updateStatusDidComplete$36((Map) o);
    }
}
