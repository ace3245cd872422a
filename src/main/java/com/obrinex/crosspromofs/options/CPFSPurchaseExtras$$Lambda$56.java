/*
 * Converts each Map through _lambda$subscriptionRestoreDidComplete$55 as a stateless RxJava
 * Function and returns the result.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class CPFSPurchaseExtras$$Lambda$56 implements Function {
    private static final CPFSPurchaseExtras$$Lambda$56 instance = new CPFSPurchaseExtras$$Lambda$56();

    private CPFSPurchaseExtras$$Lambda$56() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) throws Exception {
        // Non-Map input fails this cast with ClassCastException before any delegation happens.
        return CPFSPurchaseExtras._lambda$subscriptionRestoreDidComplete$55((Map) obj);
    }
}
