/*
 * Adapts an RxJava Function to CPFSPurchaseExtras._lambda$restoreDidCompete$27, forwarding the
 * captured extras and the input cast to Throwable and returning that method's result.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Function;

final class RestoreDidCompleteErrorFunction implements Function {
    private final CPFSPurchaseExtras extras;

    private RestoreDidCompleteErrorFunction(CPFSPurchaseExtras extras) {
        this.extras = extras;
    }

    public static Function create(CPFSPurchaseExtras extras) {
        return new RestoreDidCompleteErrorFunction(extras);
    }

    @Override
    public Object apply(Object o) throws Exception {
        // A non-Throwable input fails here with ClassCastException.
        return CPFSPurchaseExtras._lambda$restoreDidCompete$27(this.extras, (Throwable) o);
    }
}
