/*
 * RxJava Consumer that hands each error, together with the NativePurchaseExtras instance given to
 * create, to NativePurchaseExtras._lambda$updatePurchaseProduct$232.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Consumer;

final class UpdatePurchaseProductErrorConsumer implements Consumer {
    private final NativePurchaseExtras extras;

    private UpdatePurchaseProductErrorConsumer(NativePurchaseExtras extras) {
        this.extras = extras;
    }

    public static Consumer create(NativePurchaseExtras extras) {
        return new UpdatePurchaseProductErrorConsumer(extras);
    }

    @Override
    public void accept(Object o) throws Exception {
        // Only a Throwable may arrive here; other types fail the cast with ClassCastException.
        NativePurchaseExtras._lambda$updatePurchaseProduct$232(this.extras, (Throwable) o);
    }
}
