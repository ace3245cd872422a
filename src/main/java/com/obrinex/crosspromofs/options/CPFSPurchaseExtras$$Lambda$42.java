/*
 * Consumes Throwables for RxJava by passing each one, along with the CPFSPurchaseExtras held in
 * arg$1, to _lambda$updateStatusDidComplete$41; nothing is returned.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Consumer;

final class CPFSPurchaseExtras$$Lambda$42 implements Consumer {
    private final CPFSPurchaseExtras arg$1;

    private CPFSPurchaseExtras$$Lambda$42(CPFSPurchaseExtras cPFSPurchaseExtras) {
        this.arg$1 = cPFSPurchaseExtras;
    }

    /**
     * Returns a new adapter on each call, so each adapter keeps its own bound instance.
     */
    public static Consumer lambdaFactory$(CPFSPurchaseExtras cPFSPurchaseExtras) {
        return new CPFSPurchaseExtras$$Lambda$42(cPFSPurchaseExtras);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        CPFSPurchaseExtras._lambda$updateStatusDidComplete$41(this.arg$1, (Throwable) obj);
    }
}
