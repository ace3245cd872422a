/*
 * RxJava Function that maps an error, with the NativePurchaseExtras instance bound at create, to
 * whatever NativePurchaseExtras._lambda$updatePurchaseStatus$212 returns.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Function;

final class UpdatePurchaseStatusErrorFunction implements Function {
    private final NativePurchaseExtras extras;

    private UpdatePurchaseStatusErrorFunction(NativePurchaseExtras extras) {
        this.extras = extras;
    }

    public static Function create(NativePurchaseExtras extras) {
        return new UpdatePurchaseStatusErrorFunction(extras);
    }

    @Override
    public Object apply(Object o) throws Exception {
        // The cast requires a Throwable; anything else throws ClassCastException.
        return NativePurchaseExtras._lambda$updatePurchaseStatus$212(this.extras, (Throwable) o);
    }
}
