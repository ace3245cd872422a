/*
 * Implements RxJava's Consumer by forwarding each Throwable, plus the captured CPFSPurchaseExtras,
 * to _lambda$subscriptionRestoreDidComplete$59.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Consumer;

final class CPFSPurchaseExtras$$Lambda$60 implements Consumer {
    private final CPFSPurchaseExtras arg$1;

    private CPFSPurchaseExtras$$Lambda$60(CPFSPurchaseExtras cPFSPurchaseExtras) {
        this.arg$1 = cPFSPurchaseExtras;
    }

    /**
     * Each call yields a new adapter bound to the given instance.
     */
    public static Consumer lambdaFactory$(CPFSPurchaseExtras cPFSPurchaseExtras) {
        return new CPFSPurchaseExtras$$Lambda$60(cPFSPurchaseExtras);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        CPFSPurchaseExtras._lambda$subscriptionRestoreDidComplete$59(this.arg$1, (Throwable) obj);
    }
}
