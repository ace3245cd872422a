/*
 * Adapts an RxJava Function to CPFSPurchaseExtras._lambda$inappsDidUpdate$87, so the result of
 * applying it to an error is what that method returns.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Function;

final class InappsDidUpdateErrorFunction implements Function {
    private final CPFSPurchaseExtras extras;

    /**
     * Each wrapper keeps its own CPFSPurchaseExtras, so create builds a new object every time.
     */
    private InappsDidUpdateErrorFunction(CPFSPurchaseExtras extras) {
        this.extras = extras;
    }
    public static Function create(CPFSPurchaseExtras extras) {
        return new InappsDidUpdateErrorFunction(extras);
    }
    @Override
    public Object apply(Object arg0) throws Exception {
        return CPFSPurchaseExtras._lambda$inappsDidUpdate$87(extras, (Throwable) arg0);
    }
}
