/*
 * Binds a NativePurchaseExtras instance into an RxJava Function. The Function transforms an
 * incoming Observable by passing both the instance and the Observable to a static method of
 * NativePurchaseExtras.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class InAppPurchaseCompleteObservableFunction implements Function {
    private final NativePurchaseExtras extras;

    private InAppPurchaseCompleteObservableFunction(NativePurchaseExtras extras) {
        this.extras = extras;
    }

    public static Function create(NativePurchaseExtras extras) {
        return new InAppPurchaseCompleteObservableFunction(extras);
    }

    @Override
    public Object apply(Object value) throws Exception {
        // An exception from that method leaves apply, and a map-style RxJava operator then
        // delivers it downstream as an error.
        return NativePurchaseExtras._lambda$inAppPurchaseDidComplete$283(this.extras, (Observable) value);
    }
}
