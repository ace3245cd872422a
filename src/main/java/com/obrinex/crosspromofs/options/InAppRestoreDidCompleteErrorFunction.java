/*
 * Adapts an RxJava Function to CPFSPurchaseExtras._lambda$inAppRestoreDidComplete$69, so the
 * result of applying it to an error is what that method returns.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Function;

final class InAppRestoreDidCompleteErrorFunction implements Function {
    private final CPFSPurchaseExtras extras;

    /**
     * Each wrapper keeps its own CPFSPurchaseExtras, so create builds a new object on every call.
     */
    private InAppRestoreDidCompleteErrorFunction(CPFSPurchaseExtras extras) {
        this.extras = extras;
    }
    public static Function create(CPFSPurchaseExtras extras) {
        return new InAppRestoreDidCompleteErrorFunction(extras);
    }
    @Override
    public Object apply(Object arg0) throws Exception {
        return CPFSPurchaseExtras._lambda$inAppRestoreDidComplete$69(extras, (Throwable) arg0);
    }
}
