/*
 * Wraps a NativePurchaseExtras instance as an RxJava Function that converts a Throwable into a
 * result through a static NativePurchaseExtras method.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Function;

final class InappsUpdateErrorFunction implements Function {
    private final NativePurchaseExtras extras;

    private InappsUpdateErrorFunction(NativePurchaseExtras extras) {
        this.extras = extras;
    }

    public static Function create(NativePurchaseExtras extras) {
        return new InappsUpdateErrorFunction(extras);
    }

    @Override
    public Object apply(Object value) throws Exception {
        // Whatever that method throws propagates out of apply to the calling operator.
        return NativePurchaseExtras._lambda$inappsDidUpdate$296(this.extras, (Throwable) value);
    }
}
