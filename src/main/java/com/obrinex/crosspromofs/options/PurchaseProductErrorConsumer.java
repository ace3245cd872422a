/*
 * Adapts an RxJava Consumer to CPFSPurchaseExtras._lambda$purchaseProduct$17, forwarding the
 * captured extras and each received value cast to Throwable.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Consumer;

final class PurchaseProductErrorConsumer implements Consumer {
    private final CPFSPurchaseExtras extras;

    private PurchaseProductErrorConsumer(CPFSPurchaseExtras extras) {
        this.extras = extras;
    }

    public static Consumer create(CPFSPurchaseExtras extras) {
        // Nothing is cached: each call wraps the given extras in a new adapter.
        return new PurchaseProductErrorConsumer(extras);
    }

    @Override
    public void accept(Object o) throws Exception {
        CPFSPurchaseExtras._lambda$purchaseProduct$17(this.extras, (Throwable) o);
    }
}
