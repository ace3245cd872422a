/*
 * Adapts an RxJava Consumer to CPFSPurchaseExtras._lambda$inAppPurchaseDidComplete$77, passing
 * each received error along with the CPFSPurchaseExtras given to create.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Consumer;

final class InAppPurchaseDidCompleteErrorConsumer implements Consumer {
    private final CPFSPurchaseExtras extras;

    private InAppPurchaseDidCompleteErrorConsumer(CPFSPurchaseExtras extras) {
        this.extras = extras;
    }
    public static Consumer create(CPFSPurchaseExtras extras) {
        return new InAppPurchaseDidCompleteErrorConsumer(extras);
    }
    @Override
    public void accept(Object arg0) throws Exception {
        // A non-Throwable argument fails here with ClassCastException before the static method
        // runs.
        CPFSPurchaseExtras._lambda$inAppPurchaseDidComplete$77(extras, (Throwable) arg0);
    }
}
