/*
 * RxJava Function that maps an error to the result of
 * NativePurchaseExtras._lambda$updatePurchaseProduct$230, passing along the NativePurchaseExtras
 * instance bound through create.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Function;

final class UpdatePurchaseProductErrorFunction implements Function {
    private final NativePurchaseExtras extras;

    private UpdatePurchaseProductErrorFunction(NativePurchaseExtras extras) {
        this.extras = extras;
    }

    public static Function create(NativePurchaseExtras extras) {
        return new UpdatePurchaseProductErrorFunction(extras);
    }

    @Override
    public Object apply(Object o) throws Exception {
        // The input must be a Throwable, or the cast throws ClassCastException.
        return NativePurchaseExtras._lambda$updatePurchaseProduct$230(this.extras, (Throwable) o);
    }
}
