/*
 * Adapts an RxJava Function so that each Throwable it receives is passed, with the captured
 * CPFSPurchaseExtras, to _lambda$updatePurchaseStatus$3, whose return value becomes the result.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Function;

final class CPFSPurchaseExtras$$Lambda$4 implements Function {
    private final CPFSPurchaseExtras arg$1;

    private CPFSPurchaseExtras$$Lambda$4(CPFSPurchaseExtras cPFSPurchaseExtras) {
        this.arg$1 = cPFSPurchaseExtras;
    }

    public static Function lambdaFactory$(CPFSPurchaseExtras cPFSPurchaseExtras) {
        return new CPFSPurchaseExtras$$Lambda$4(cPFSPurchaseExtras);
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) throws Exception {
        // An input that is not a Throwable fails this cast with ClassCastException before the
        // static method runs.
        return CPFSPurchaseExtras._lambda$updatePurchaseStatus$3(this.arg$1, (Throwable) obj);
    }
}
