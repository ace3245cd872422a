/*
 * Gives RxJava a Predicate that tests each Map by returning the boolean from
 * _lambda$restoreFailedWithError$48.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class CPFSPurchaseExtras$$Lambda$49 implements Predicate {
    /**
     * It is stateless and shared, so repeated factory calls hand back the identical predicate.
     */
    private static final CPFSPurchaseExtras$$Lambda$49 instance = new CPFSPurchaseExtras$$Lambda$49();

    private CPFSPurchaseExtras$$Lambda$49() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override // io.reactivex.functions.Predicate
    public boolean test(Object obj) throws Exception {
        return CPFSPurchaseExtras._lambda$restoreFailedWithError$48((Map) obj);
    }
}
