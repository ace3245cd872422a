/*
 * Wraps a NativePurchaseExtras instance as an RxJava error Consumer. Each Throwable it receives
 * goes, with that instance, to a static NativePurchaseExtras handler.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Consumer;

final class InAppRestoreCompleteErrorConsumer implements Consumer {
    private final NativePurchaseExtras extras;

    private InAppRestoreCompleteErrorConsumer(NativePurchaseExtras extras) {
        this.extras = extras;
    }

    public static Consumer create(NativePurchaseExtras extras) {
        return new InAppRestoreCompleteErrorConsumer(extras);
    }

    @Override
    public void accept(Object value) throws Exception {
        // Casting a value that is not a Throwable throws ClassCastException instead of reaching
        // the handler.
        NativePurchaseExtras._lambda$inAppRestoreDidComplete$280(this.extras, (Throwable) value);
    }
}
