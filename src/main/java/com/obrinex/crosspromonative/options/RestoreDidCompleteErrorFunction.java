/*
 * RxJava Function that maps an error to the result of
 * NativePurchaseExtras._lambda$restoreDidCompete$236, passing the NativePurchaseExtras instance
 * bound through create.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Function;

final class RestoreDidCompleteErrorFunction implements Function {
    private final NativePurchaseExtras extras;

    private RestoreDidCompleteErrorFunction(NativePurchaseExtras extras) {
        this.extras = extras;
    }

    public static Function create(NativePurchaseExtras extras) {
        return new RestoreDidCompleteErrorFunction(extras);
    }

    @Override
    public Object apply(Object o) throws Exception {
        // The input must be a Throwable, or the cast throws ClassCastException.
        return NativePurchaseExtras._lambda$restoreDidCompete$236(this.extras, (Throwable) o);
    }
}
