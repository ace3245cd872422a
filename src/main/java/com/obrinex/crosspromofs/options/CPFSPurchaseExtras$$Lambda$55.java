/*
 * Tests each Map for RxJava by delegating to the static _lambda$subscriptionRestoreDidComplete$54
 * and returning its boolean.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class CPFSPurchaseExtras$$Lambda$55 implements Predicate {
    /**
     * One shared predicate serves all calls, since it holds no fields beyond this one.
     */
    private static final CPFSPurchaseExtras$$Lambda$55 instance = new CPFSPurchaseExtras$$Lambda$55();

    private CPFSPurchaseExtras$$Lambda$55() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override // io.reactivex.functions.Predicate
    public boolean test(Object obj) throws Exception {
        return CPFSPurchaseExtras._lambda$subscriptionRestoreDidComplete$54((Map) obj);
    }
}
