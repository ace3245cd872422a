/*
 * RxJava Function that maps an error, with the NativePurchaseExtras instance bound at create, to
 * the result of NativePurchaseExtras._lambda$restoreProduct$218.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Function;

final class RestoreProductErrorFunction implements Function {
    private final NativePurchaseExtras extras;

    private RestoreProductErrorFunction(NativePurchaseExtras extras) {
        this.extras = extras;
    }

    public static Function create(NativePurchaseExtras extras) {
        return new RestoreProductErrorFunction(extras);
    }

    @Override
    public Object apply(Object o) throws Exception {
        // The cast requires a Throwable; anything else throws ClassCastException.
        return NativePurchaseExtras._lambda$restoreProduct$218(this.extras, (Throwable) o);
    }
}
