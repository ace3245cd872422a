/*
 * Wraps a NativePurchaseExtras instance as an RxJava Consumer of errors. Each Throwable it
 * receives is passed, together with that instance, to a static method of NativePurchaseExtras.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Consumer;

final class InAppPurchaseCompleteErrorConsumer implements Consumer {
    private final NativePurchaseExtras extras;

    private InAppPurchaseCompleteErrorConsumer(NativePurchaseExtras extras) {
        this.extras = extras;
    }

    public static Consumer create(NativePurchaseExtras extras) {
        return new InAppPurchaseCompleteErrorConsumer(extras);
    }

    @Override
    public void accept(Object value) throws Exception {
        // A value that is not a Throwable makes this cast throw ClassCastException before the
        // handler runs.
        NativePurchaseExtras._lambda$inAppPurchaseDidComplete$286(this.extras, (Throwable) value);
    }
}
