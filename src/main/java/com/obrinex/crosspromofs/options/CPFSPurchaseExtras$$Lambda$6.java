/*
 * Consumes Throwables for RxJava, passing each one with the CPFSPurchaseExtras in arg$1 to
 * _lambda$updatePurchaseStatus$5.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Consumer;

final class CPFSPurchaseExtras$$Lambda$6 implements Consumer {
    private final CPFSPurchaseExtras arg$1;

    private CPFSPurchaseExtras$$Lambda$6(CPFSPurchaseExtras cPFSPurchaseExtras) {
        this.arg$1 = cPFSPurchaseExtras;
    }

    public static Consumer lambdaFactory$(CPFSPurchaseExtras cPFSPurchaseExtras) {
        return new CPFSPurchaseExtras$$Lambda$6(cPFSPurchaseExtras);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        // A non-Throwable value throws ClassCastException at this cast.
        CPFSPurchaseExtras._lambda$updatePurchaseStatus$5(this.arg$1, (Throwable) obj);
    }
}
