/*
 * Binds a NativePurchaseExtras instance into an RxJava Function. The Function maps an incoming
 * Observable to the value returned by a static NativePurchaseExtras method that receives both.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class InappsUpdateObservableFunction implements Function {
    private final NativePurchaseExtras extras;

    private InappsUpdateObservableFunction(NativePurchaseExtras extras) {
        this.extras = extras;
    }

    public static Function create(NativePurchaseExtras extras) {
        // Each call allocates a new wrapper because the extras reference differs per owner.
        return new InappsUpdateObservableFunction(extras);
    }

    @Override
    public Object apply(Object value) throws Exception {
        return NativePurchaseExtras._lambda$inappsDidUpdate$295(this.extras, (Observable) value);
    }
}
