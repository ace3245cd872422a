/*
 * Maps each Map through the static _lambda$inAppRestoreDidComplete$67 as a stateless RxJava
 * Function and returns the result unchanged.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class CPFSPurchaseExtras$$Lambda$68 implements Function {
    private static final CPFSPurchaseExtras$$Lambda$68 instance = new CPFSPurchaseExtras$$Lambda$68();

    private CPFSPurchaseExtras$$Lambda$68() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) throws Exception {
        // Non-Map input fails this cast with ClassCastException.
        return CPFSPurchaseExtras._lambda$inAppRestoreDidComplete$67((Map) obj);
    }
}
