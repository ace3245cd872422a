/*
 * Wraps a NativePurchaseExtras instance as an RxJava Function that maps a Throwable to a result by
 * calling a static NativePurchaseExtras method.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Function;

final class SubscriptionsUpdateErrorFunction implements Function {
    private final NativePurchaseExtras extras;

    private SubscriptionsUpdateErrorFunction(NativePurchaseExtras extras) {
        this.extras = extras;
    }

    public static Function create(NativePurchaseExtras extras) {
        // A new object is built each time, since every wrapper holds its own extras.
        return new SubscriptionsUpdateErrorFunction(extras);
    }

    @Override
    public Object apply(Object value) throws Exception {
        return NativePurchaseExtras._lambda$subscriptionsDidUpdate$290(this.extras, (Throwable) value);
    }
}
