/*
 * A stateless RxJava Predicate that answers with the boolean
 * CPFSPurchaseExtras._lambda$restoreDidCompete$24 gives for the input cast to Map.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class RestoreDidCompletePredicate implements Predicate {
    private static final RestoreDidCompletePredicate instance = new RestoreDidCompletePredicate();

    private RestoreDidCompletePredicate() {
    }

    public static Predicate create() {
        return instance;
    }

    @Override
    public boolean test(Object o) throws Exception {
        // A non-Map input throws ClassCastException rather than testing false.
        return CPFSPurchaseExtras._lambda$restoreDidCompete$24((Map) o);
    }
}
