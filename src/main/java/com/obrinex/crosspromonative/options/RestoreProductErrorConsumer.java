/*
 * RxJava Consumer that passes each error, plus the NativePurchaseExtras instance given to create,
 * to NativePurchaseExtras._lambda$restoreProduct$220.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Consumer;

final class RestoreProductErrorConsumer implements Consumer {
    private final NativePurchaseExtras extras;

    private RestoreProductErrorConsumer(NativePurchaseExtras extras) {
        this.extras = extras;
    }

    public static Consumer create(NativePurchaseExtras extras) {
        return new RestoreProductErrorConsumer(extras);
    }

    @Override
    public void accept(Object o) throws Exception {
        // Any value other than a Throwable fails the cast with ClassCastException.
        NativePurchaseExtras._lambda$restoreProduct$220(this.extras, (Throwable) o);
    }
}
