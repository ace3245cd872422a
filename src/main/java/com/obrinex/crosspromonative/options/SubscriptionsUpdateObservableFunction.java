/*
 * Binds a NativePurchaseExtras instance into an RxJava Function. The Function transforms a
 * received Observable by passing it, along with the instance, to a static NativePurchaseExtras
 * method.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class SubscriptionsUpdateObservableFunction implements Function {
    private final NativePurchaseExtras extras;

    private SubscriptionsUpdateObservableFunction(NativePurchaseExtras extras) {
        this.extras = extras;
    }

    public static Function create(NativePurchaseExtras extras) {
        return new SubscriptionsUpdateObservableFunction(extras);
    }

    @Override
    public Object apply(Object value) throws Exception {
        // An exception thrown by that method leaves apply, and a map-style RxJava operator reports
        // it downstream as an error.
        return NativePurchaseExtras._lambda$subscriptionsDidUpdate$289(this.extras, (Observable) value);
    }
}
