/*
 * Provides an RxJava Predicate that returns the boolean from
 * _lambda$subscriptionsPurchaseDidComplete$60 for each Map element it tests.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class CPFSPurchaseExtras$$Lambda$61 implements Predicate {
    /**
     * It is stateless, so lambdaFactory$ returns this one object on every call.
     */
    private static final CPFSPurchaseExtras$$Lambda$61 instance = new CPFSPurchaseExtras$$Lambda$61();

    private CPFSPurchaseExtras$$Lambda$61() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override // io.reactivex.functions.Predicate
    public boolean test(Object obj) throws Exception {
        return CPFSPurchaseExtras._lambda$subscriptionsPurchaseDidComplete$60((Map) obj);
    }
}
