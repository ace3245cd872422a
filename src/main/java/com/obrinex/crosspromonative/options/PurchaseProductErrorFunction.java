/*
 * RxJava Function that maps an error, with the NativePurchaseExtras instance bound at create, to
 * the result of NativePurchaseExtras._lambda$purchaseProduct$224.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Function;

final class PurchaseProductErrorFunction implements Function {
    private final NativePurchaseExtras extras;

    private PurchaseProductErrorFunction(NativePurchaseExtras extras) {
        this.extras = extras;
    }

    public static Function create(NativePurchaseExtras extras) {
        return new PurchaseProductErrorFunction(extras);
    }

    @Override
    public Object apply(Object o) throws Exception {
        // The cast requires a Throwable; anything else throws ClassCastException.
        return NativePurchaseExtras._lambda$purchaseProduct$224(this.extras, (Throwable) o);
    }
}
