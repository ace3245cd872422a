/*
 * Adapts an RxJava Consumer to CPFSPurchaseExtras._lambda$restoreProduct$11, forwarding the
 * captured extras and each received value cast to Throwable.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Consumer;

final class RestoreProductErrorConsumer implements Consumer {
    private final CPFSPurchaseExtras extras;

    private RestoreProductErrorConsumer(CPFSPurchaseExtras extras) {
        this.extras = extras;
    }

    public static Consumer create(CPFSPurchaseExtras extras) {
        // Nothing is cached: every call wraps the given extras in a new adapter.
        return new RestoreProductErrorConsumer(extras);
    }

    @Override
    public void accept(Object o) throws Exception {
        CPFSPurchaseExtras._lambda$restoreProduct$11(this.extras, (Throwable) o);
    }
}
