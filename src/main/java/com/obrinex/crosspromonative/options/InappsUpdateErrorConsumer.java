/*
 * Adapts a NativePurchaseExtras instance into an RxJava error Consumer. Each received Throwable is
 * forwarded with that instance to a static NativePurchaseExtras method.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Consumer;

final class InappsUpdateErrorConsumer implements Consumer {
    private final NativePurchaseExtras extras;

    private InappsUpdateErrorConsumer(NativePurchaseExtras extras) {
        this.extras = extras;
    }

    public static Consumer create(NativePurchaseExtras extras) {
        // A fresh wrapper is created per call because it captures the given extras.
        return new InappsUpdateErrorConsumer(extras);
    }

    @Override
    public void accept(Object value) throws Exception {
        NativePurchaseExtras._lambda$inappsDidUpdate$298(this.extras, (Throwable) value);
    }
}
