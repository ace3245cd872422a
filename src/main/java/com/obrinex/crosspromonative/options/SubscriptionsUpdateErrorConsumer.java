/*
 * Wraps a NativePurchaseExtras instance as an RxJava error Consumer. Every received Throwable is
 * passed, with that instance, to a static NativePurchaseExtras handler.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Consumer;

final class SubscriptionsUpdateErrorConsumer implements Consumer {
    private final NativePurchaseExtras extras;

    private SubscriptionsUpdateErrorConsumer(NativePurchaseExtras extras) {
        this.extras = extras;
    }

    public static Consumer create(NativePurchaseExtras extras) {
        return new SubscriptionsUpdateErrorConsumer(extras);
    }

    @Override
    public void accept(Object value) throws Exception {
        // A value that is not a Throwable fails this cast with ClassCastException.
        NativePurchaseExtras._lambda$subscriptionsDidUpdate$292(this.extras, (Throwable) value);
    }
}
