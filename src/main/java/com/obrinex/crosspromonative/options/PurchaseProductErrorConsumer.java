/*
 * RxJava Consumer that passes each error, plus the NativePurchaseExtras instance given to create,
 * to NativePurchaseExtras._lambda$purchaseProduct$226.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Consumer;

final class PurchaseProductErrorConsumer implements Consumer {
    private final NativePurchaseExtras extras;

    private PurchaseProductErrorConsumer(NativePurchaseExtras extras) {
        this.extras = extras;
    }

    public static Consumer create(NativePurchaseExtras extras) {
        return new PurchaseProductErrorConsumer(extras);
    }

    @Override
    public void accept(Object o) throws Exception {
        // Any value other than a Throwable fails the cast with ClassCastException.
        NativePurchaseExtras._lambda$purchaseProduct$226(this.extras, (Throwable) o);
    }
}
