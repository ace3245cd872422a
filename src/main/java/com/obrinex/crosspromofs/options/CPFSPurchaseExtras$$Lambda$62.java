/*
 * Applies the static _lambda$subscriptionsPurchaseDidComplete$61 to each Map under RxJava's
 * Function interface and returns the result.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class CPFSPurchaseExtras$$Lambda$62 implements Function {
    private static final CPFSPurchaseExtras$$Lambda$62 instance = new CPFSPurchaseExtras$$Lambda$62();

    private CPFSPurchaseExtras$$Lambda$62() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) throws Exception {
        // Anything other than a Map fails this cast with ClassCastException.
        return CPFSPurchaseExtras._lambda$subscriptionsPurchaseDidComplete$61((Map) obj);
    }
}
