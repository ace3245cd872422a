/*
 * Adapts an RxJava Consumer to CPFSPurchaseExtras._lambda$subscriptionsDidUpdate$83, forwarding
 * each received error with the CPFSPurchaseExtras given to create.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Consumer;

final class SubscriptionsDidUpdateErrorConsumer implements Consumer {
    private final CPFSPurchaseExtras extras;

    private SubscriptionsDidUpdateErrorConsumer(CPFSPurchaseExtras extras) {
        this.extras = extras;
    }
    public static Consumer create(CPFSPurchaseExtras extras) {
        return new SubscriptionsDidUpdateErrorConsumer(extras);
    }
    @Override
    public void accept(Object arg0) throws Exception {
        // A non-Throwable argument fails here with ClassCastException before the static method
        // runs.
        CPFSPurchaseExtras._lambda$subscriptionsDidUpdate$83(extras, (Throwable) arg0);
    }
}
