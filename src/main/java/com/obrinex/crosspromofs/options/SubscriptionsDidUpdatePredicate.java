/*
 * Stateless RxJava Predicate whose test result is the boolean that
 * CPFSPurchaseExtras._lambda$subscriptionsDidUpdate$78 returns for the item cast to a Map.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class SubscriptionsDidUpdatePredicate implements Predicate {
    /**
     * Holds no state, so create hands out this single instance every time.
     */
    private static final SubscriptionsDidUpdatePredicate instance = new SubscriptionsDidUpdatePredicate();
    private SubscriptionsDidUpdatePredicate() {
    }
    public static Predicate create() {
        return instance;
    }
    @Override
    public boolean test(Object arg0) throws Exception {
        return CPFSPurchaseExtras._lambda$subscriptionsDidUpdate$78((Map) arg0);
    }
}
