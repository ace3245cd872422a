/*
 * Adapts an RxJava Consumer to CPFSPurchaseExtras._lambda$restoreDidCompete$29, handing it the
 * captured extras and each received value cast to Throwable.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Consumer;

final class RestoreDidCompleteErrorConsumer implements Consumer {
    private final CPFSPurchaseExtras extras;

    private RestoreDidCompleteErrorConsumer(CPFSPurchaseExtras extras) {
        this.extras = extras;
    }

    public static Consumer create(CPFSPurchaseExtras extras) {
        // Each call makes a new adapter that holds the given extras.
        return new RestoreDidCompleteErrorConsumer(extras);
    }

    @Override
    public void accept(Object o) throws Exception {
        CPFSPurchaseExtras._lambda$restoreDidCompete$29(this.extras, (Throwable) o);
    }
}
