/*
 * Stateless RxJava Predicate whose test result is the boolean that
 * CPFSPurchaseExtras._lambda$restoreProduct$6 returns for the item cast to a Map.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class RestoreProductMapPredicate implements Predicate {
    /**
     * Holds no state, so create hands out this single instance.
     */
    private static final RestoreProductMapPredicate instance = new RestoreProductMapPredicate();
    private RestoreProductMapPredicate() {
    }
    public static Predicate create() {
        return instance;
    }
    @Override
    public boolean test(Object arg0) throws Exception {
        return CPFSPurchaseExtras._lambda$restoreProduct$6((Map) arg0);
    }
}
