/*
 * Maps each Throwable through _lambda$subscriptionRestoreDidComplete$57, together with the bound
 * CPFSPurchaseExtras, and returns that method's result to RxJava.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Function;

final class CPFSPurchaseExtras$$Lambda$58 implements Function {
    /**
     * Fixed at construction and supplied as the first argument on every apply.
     */
    private final CPFSPurchaseExtras arg$1;

    private CPFSPurchaseExtras$$Lambda$58(CPFSPurchaseExtras cPFSPurchaseExtras) {
        this.arg$1 = cPFSPurchaseExtras;
    }

    public static Function lambdaFactory$(CPFSPurchaseExtras cPFSPurchaseExtras) {
        return new CPFSPurchaseExtras$$Lambda$58(cPFSPurchaseExtras);
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) throws Exception {
        return CPFSPurchaseExtras._lambda$subscriptionRestoreDidComplete$57(this.arg$1, (Throwable) obj);
    }
}
