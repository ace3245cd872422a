/*
 * Wraps an RxJava Function that passes each incoming Throwable, plus the bound CPFSPurchaseExtras,
 * to _lambda$updateStatusDidComplete$39 and returns whatever that static method yields.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Function;

final class CPFSPurchaseExtras$$Lambda$40 implements Function {
    private final CPFSPurchaseExtras arg$1;

    private CPFSPurchaseExtras$$Lambda$40(CPFSPurchaseExtras cPFSPurchaseExtras) {
        this.arg$1 = cPFSPurchaseExtras;
    }

    public static Function lambdaFactory$(CPFSPurchaseExtras cPFSPurchaseExtras) {
        return new CPFSPurchaseExtras$$Lambda$40(cPFSPurchaseExtras);
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) throws Exception {
        // A non-Throwable input throws ClassCastException here before the static method runs.
        return CPFSPurchaseExtras._lambda$updateStatusDidComplete$39(this.arg$1, (Throwable) obj);
    }
}
