/*
 * Supplies an RxJava Predicate whose test result is the boolean that
 * _lambda$didFailToUpdateInAppsAndSubscriptionsWithError$42 returns for each Map element.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class CPFSPurchaseExtras$$Lambda$43 implements Predicate {
    /**
     * It holds no state, so a single shared predicate is reused on every factory call.
     */
    private static final CPFSPurchaseExtras$$Lambda$43 instance = new CPFSPurchaseExtras$$Lambda$43();

    private CPFSPurchaseExtras$$Lambda$43() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override // io.reactivex.functions.Predicate
    public boolean test(Object obj) throws Exception {
        return CPFSPurchaseExtras._lambda$didFailToUpdateInAppsAndSubscriptionsWithError$42((Map) obj);
    }
}
