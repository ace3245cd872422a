/*
 * Applies _lambda$subscriptionRestoreDidComplete$56 to every Observable through RxJava's Function
 * interface, passing the CPFSPurchaseExtras captured at construction as the first argument.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class CPFSPurchaseExtras$$Lambda$57 implements Function {
    private final CPFSPurchaseExtras arg$1;

    private CPFSPurchaseExtras$$Lambda$57(CPFSPurchaseExtras cPFSPurchaseExtras) {
        this.arg$1 = cPFSPurchaseExtras;
    }

    /**
     * Builds a separate adapter on each call, each bound to its own instance.
     */
    public static Function lambdaFactory$(CPFSPurchaseExtras cPFSPurchaseExtras) {
        return new CPFSPurchaseExtras$$Lambda$57(cPFSPurchaseExtras);
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) throws Exception {
        return CPFSPurchaseExtras._lambda$subscriptionRestoreDidComplete$56(this.arg$1, (Observable) obj);
    }
}
