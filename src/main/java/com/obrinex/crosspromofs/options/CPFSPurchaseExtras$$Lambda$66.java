/*
 * Forwards each consumed Throwable, with the CPFSPurchaseExtras held in arg$1, to
 * _lambda$subscriptionsPurchaseDidComplete$65 as an RxJava Consumer.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Consumer;

final class CPFSPurchaseExtras$$Lambda$66 implements Consumer {
    private final CPFSPurchaseExtras arg$1;

    private CPFSPurchaseExtras$$Lambda$66(CPFSPurchaseExtras cPFSPurchaseExtras) {
        this.arg$1 = cPFSPurchaseExtras;
    }

    /**
     * Returns a new adapter on each call rather than a shared one.
     */
    public static Consumer lambdaFactory$(CPFSPurchaseExtras cPFSPurchaseExtras) {
        return new CPFSPurchaseExtras$$Lambda$66(cPFSPurchaseExtras);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        CPFSPurchaseExtras._lambda$subscriptionsPurchaseDidComplete$65(this.arg$1, (Throwable) obj);
    }
}
