/*
 * Forwards each Throwable it consumes, with the CPFSPurchaseExtras stored in arg$1, to
 * _lambda$didFailToUpdateInAppsAndSubscriptionsWithError$47 for RxJava's Consumer callback.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Consumer;

final class CPFSPurchaseExtras$$Lambda$48 implements Consumer {
    private final CPFSPurchaseExtras arg$1;

    private CPFSPurchaseExtras$$Lambda$48(CPFSPurchaseExtras cPFSPurchaseExtras) {
        this.arg$1 = cPFSPurchaseExtras;
    }

    public static Consumer lambdaFactory$(CPFSPurchaseExtras cPFSPurchaseExtras) {
        return new CPFSPurchaseExtras$$Lambda$48(cPFSPurchaseExtras);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        // The cast throws ClassCastException if anything other than a Throwable arrives.
        CPFSPurchaseExtras._lambda$didFailToUpdateInAppsAndSubscriptionsWithError$47(this.arg$1, (Throwable) obj);
    }
}
