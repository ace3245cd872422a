/*
 * RxJava Function that maps an error to whatever
 * NativePurchaseExtras._lambda$purchaseDidComplete$242 returns, passing along the
 * NativePurchaseExtras instance bound through create.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Function;

final class PurchaseDidCompleteErrorFunction implements Function {
    private final NativePurchaseExtras extras;

    private PurchaseDidCompleteErrorFunction(NativePurchaseExtras extras) {
        this.extras = extras;
    }

    public static Function create(NativePurchaseExtras extras) {
        return new PurchaseDidCompleteErrorFunction(extras);
    }

    @Override
    public Object apply(Object o) throws Exception {
        // The input must be a Throwable, or the cast throws ClassCastException before the delegate
        // runs.
        return NativePurchaseExtras._lambda$purchaseDidComplete$242(this.extras, (Throwable) o);
    }
}
