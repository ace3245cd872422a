/*
 * Implements RxJava's Function by calling _lambda$restoreFailedWithError$50 on each Observable,
 * first passing the CPFSPurchaseExtras captured when the adapter was built.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class CPFSPurchaseExtras$$Lambda$51 implements Function {
    private final CPFSPurchaseExtras arg$1;

    private CPFSPurchaseExtras$$Lambda$51(CPFSPurchaseExtras cPFSPurchaseExtras) {
        this.arg$1 = cPFSPurchaseExtras;
    }

    /**
     * Each call allocates a new adapter that holds the given instance.
     */
    public static Function lambdaFactory$(CPFSPurchaseExtras cPFSPurchaseExtras) {
        return new CPFSPurchaseExtras$$Lambda$51(cPFSPurchaseExtras);
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) throws Exception {
        return CPFSPurchaseExtras._lambda$restoreFailedWithError$50(this.arg$1, (Observable) obj);
    }
}
