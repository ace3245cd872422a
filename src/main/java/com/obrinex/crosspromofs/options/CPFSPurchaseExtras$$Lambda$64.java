/*
 * Turns each Throwable into a result by delegating, with the bound CPFSPurchaseExtras, to
 * _lambda$subscriptionsPurchaseDidComplete$63 through RxJava's Function interface.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Function;

final class CPFSPurchaseExtras$$Lambda$64 implements Function {
    private final CPFSPurchaseExtras arg$1;

    private CPFSPurchaseExtras$$Lambda$64(CPFSPurchaseExtras cPFSPurchaseExtras) {
        this.arg$1 = cPFSPurchaseExtras;
    }

    public static Function lambdaFactory$(CPFSPurchaseExtras cPFSPurchaseExtras) {
        return new CPFSPurchaseExtras$$Lambda$64(cPFSPurchaseExtras);
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) throws Exception {
        // A value that is not a Throwable throws ClassCastException here.
        return CPFSPurchaseExtras._lambda$subscriptionsPurchaseDidComplete$63(this.arg$1, (Throwable) obj);
    }
}
