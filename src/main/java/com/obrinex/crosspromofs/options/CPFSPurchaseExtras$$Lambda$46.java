/*
 * Turns each Throwable into a result by calling
 * _lambda$didFailToUpdateInAppsAndSubscriptionsWithError$45 with the bound CPFSPurchaseExtras,
 * behind RxJava's Function interface.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Function;

final class CPFSPurchaseExtras$$Lambda$46 implements Function {
    /**
     * Set once in the constructor and passed as the first argument on every apply.
     */
    private final CPFSPurchaseExtras arg$1;

    private CPFSPurchaseExtras$$Lambda$46(CPFSPurchaseExtras cPFSPurchaseExtras) {
        this.arg$1 = cPFSPurchaseExtras;
    }

    public static Function lambdaFactory$(CPFSPurchaseExtras cPFSPurchaseExtras) {
        return new CPFSPurchaseExtras$$Lambda$46(cPFSPurchaseExtras);
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) throws Exception {
        return CPFSPurchaseExtras._lambda$didFailToUpdateInAppsAndSubscriptionsWithError$45(this.arg$1, (Throwable) obj);
    }
}
