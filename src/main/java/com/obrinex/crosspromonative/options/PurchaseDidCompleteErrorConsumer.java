/*
 * RxJava Consumer that hands each error it receives, together with the NativePurchaseExtras
 * instance given to create, to NativePurchaseExtras._lambda$purchaseDidComplete$244.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Consumer;

final class PurchaseDidCompleteErrorConsumer implements Consumer {
    private final NativePurchaseExtras extras;

    private PurchaseDidCompleteErrorConsumer(NativePurchaseExtras extras) {
        this.extras = extras;
    }

    public static Consumer create(NativePurchaseExtras extras) {
        return new PurchaseDidCompleteErrorConsumer(extras);
    }

    @Override
    public void accept(Object o) throws Exception {
        // Only a Throwable may arrive here; any other type fails the cast with ClassCastException.
        NativePurchaseExtras._lambda$purchaseDidComplete$244(this.extras, (Throwable) o);
    }
}
