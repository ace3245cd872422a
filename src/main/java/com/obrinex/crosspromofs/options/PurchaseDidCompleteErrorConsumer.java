/*
 * Adapts an RxJava Consumer to the static CPFSPurchaseExtras._lambda$purchaseDidComplete$35,
 * handing it the captured extras and each received value cast to Throwable.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Consumer;

final class PurchaseDidCompleteErrorConsumer implements Consumer {
    private final CPFSPurchaseExtras extras;

    private PurchaseDidCompleteErrorConsumer(CPFSPurchaseExtras extras) {
        this.extras = extras;
    }

    /**
     * Each call builds a new adapter bound to the given extras, so nothing is cached between
     * calls.
     */
    public static Consumer create(CPFSPurchaseExtras extras) {
        return new PurchaseDidCompleteErrorConsumer(extras);
    }

    @Override
    public void accept(Object o) throws Exception {
        CPFSPurchaseExtras._lambda$purchaseDidComplete$35(this.extras, (Throwable) o);
    }
}
