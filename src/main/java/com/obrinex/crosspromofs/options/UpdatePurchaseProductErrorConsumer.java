/*
 * Adapts an RxJava Consumer to CPFSPurchaseExtras._lambda$updatePurchaseProduct$23, handing it the
 * captured extras and each received value cast to Throwable.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Consumer;

final class UpdatePurchaseProductErrorConsumer implements Consumer {
    private final CPFSPurchaseExtras extras;

    private UpdatePurchaseProductErrorConsumer(CPFSPurchaseExtras extras) {
        this.extras = extras;
    }

    public static Consumer create(CPFSPurchaseExtras extras) {
        // Each call makes a new adapter bound to the given extras.
        return new UpdatePurchaseProductErrorConsumer(extras);
    }

    @Override
    public void accept(Object o) throws Exception {
        CPFSPurchaseExtras._lambda$updatePurchaseProduct$23(this.extras, (Throwable) o);
    }
}
