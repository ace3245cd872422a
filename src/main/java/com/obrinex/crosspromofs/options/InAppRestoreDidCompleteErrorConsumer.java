/*
 * Adapts an RxJava Consumer to CPFSPurchaseExtras._lambda$inAppRestoreDidComplete$71, forwarding
 * each received error together with the CPFSPurchaseExtras given to create.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Consumer;

final class InAppRestoreDidCompleteErrorConsumer implements Consumer {
    private final CPFSPurchaseExtras extras;

    private InAppRestoreDidCompleteErrorConsumer(CPFSPurchaseExtras extras) {
        this.extras = extras;
    }
    public static Consumer create(CPFSPurchaseExtras extras) {
        return new InAppRestoreDidCompleteErrorConsumer(extras);
    }
    @Override
    public void accept(Object arg0) throws Exception {
        // A non-Throwable argument fails here with ClassCastException before the static method
        // runs.
        CPFSPurchaseExtras._lambda$inAppRestoreDidComplete$71(extras, (Throwable) arg0);
    }
}
