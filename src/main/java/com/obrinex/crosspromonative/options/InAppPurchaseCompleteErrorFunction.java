/*
 * Wraps a NativePurchaseExtras instance as an RxJava Function that turns a received Throwable into
 * a result by calling a static method of NativePurchaseExtras.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Function;

final class InAppPurchaseCompleteErrorFunction implements Function {
    private final NativePurchaseExtras extras;

    private InAppPurchaseCompleteErrorFunction(NativePurchaseExtras extras) {
        this.extras = extras;
    }

    /**
     * Each call builds a new object, because every wrapper keeps its own extras reference.
     */
    public static Function create(NativePurchaseExtras extras) {
        return new InAppPurchaseCompleteErrorFunction(extras);
    }

    @Override
    public Object apply(Object value) throws Exception {
        return NativePurchaseExtras._lambda$inAppPurchaseDidComplete$284(this.extras, (Throwable) value);
    }
}
