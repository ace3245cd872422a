/*
 * Maps a Throwable to a result through _lambda$restoreFailedWithError$51, supplying the bound
 * CPFSPurchaseExtras as the first argument, under RxJava's Function interface.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Function;

final class CPFSPurchaseExtras$$Lambda$52 implements Function {
    private final CPFSPurchaseExtras arg$1;

    private CPFSPurchaseExtras$$Lambda$52(CPFSPurchaseExtras cPFSPurchaseExtras) {
        this.arg$1 = cPFSPurchaseExtras;
    }

    public static Function lambdaFactory$(CPFSPurchaseExtras cPFSPurchaseExtras) {
        return new CPFSPurchaseExtras$$Lambda$52(cPFSPurchaseExtras);
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) throws Exception {
        // A value of another type makes this cast throw ClassCastException.
        return CPFSPurchaseExtras._lambda$restoreFailedWithError$51(this.arg$1, (Throwable) obj);
    }
}
