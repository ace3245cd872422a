/*
 * Adapts an RxJava Function to CPFSPurchaseExtras._lambda$inAppPurchaseDidComplete$75, so the
 * result of applying it to an error is what that method returns.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Function;

final class InAppPurchaseDidCompleteErrorFunction implements Function {
    private final CPFSPurchaseExtras extras;

    /**
     * Each wrapper keeps the CPFSPurchaseExtras it was created with, so create builds a new object
     * on every call.
     */
    private InAppPurchaseDidCompleteErrorFunction(CPFSPurchaseExtras extras) {
        this.extras = extras;
    }
    public static Function create(CPFSPurchaseExtras extras) {
        return new InAppPurchaseDidCompleteErrorFunction(extras);
    }
    @Override
    public Object apply(Object arg0) throws Exception {
        return CPFSPurchaseExtras._lambda$inAppPurchaseDidComplete$75(extras, (Throwable) arg0);
    }
}
