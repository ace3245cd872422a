/*
 * Tests each Map for RxJava by returning the boolean from the static
 * _lambda$inAppRestoreDidComplete$66.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class CPFSPurchaseExtras$$Lambda$67 implements Predicate {
    /**
     * It captures no state, so one shared predicate serves all callers.
     */
    private static final CPFSPurchaseExtras$$Lambda$67 instance = new CPFSPurchaseExtras$$Lambda$67();

    private CPFSPurchaseExtras$$Lambda$67() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override // io.reactivex.functions.Predicate
    public boolean test(Object obj) throws Exception {
        return CPFSPurchaseExtras._lambda$inAppRestoreDidComplete$66((Map) obj);
    }
}
