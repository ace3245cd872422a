/*
 * Bridges RxJava's Function interface to
 * _lambda$didFailToUpdateInAppsAndSubscriptionsWithError$44, applying it to each Observable
 * together with the CPFSPurchaseExtras captured at construction.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class CPFSPurchaseExtras$$Lambda$45 implements Function {
    private final CPFSPurchaseExtras arg$1;

    private CPFSPurchaseExtras$$Lambda$45(CPFSPurchaseExtras cPFSPurchaseExtras) {
        this.arg$1 = cPFSPurchaseExtras;
    }

    /**
     * A fresh adapter is built on each call, so two calls with the same argument still give two
     * distinct objects.
     */
    public static Function lambdaFactory$(CPFSPurchaseExtras cPFSPurchaseExtras) {
        return new CPFSPurchaseExtras$$Lambda$45(cPFSPurchaseExtras);
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) throws Exception {
        return CPFSPurchaseExtras._lambda$didFailToUpdateInAppsAndSubscriptionsWithError$44(this.arg$1, (Observable) obj);
    }
}
