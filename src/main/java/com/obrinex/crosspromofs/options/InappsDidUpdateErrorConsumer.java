/*
 * Adapts an RxJava Consumer to CPFSPurchaseExtras._lambda$inappsDidUpdate$89, forwarding each
 * received error with the CPFSPurchaseExtras given to create.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Consumer;

final class InappsDidUpdateErrorConsumer implements Consumer {
    private final CPFSPurchaseExtras extras;

    private InappsDidUpdateErrorConsumer(CPFSPurchaseExtras extras) {
        this.extras = extras;
    }
    public static Consumer create(CPFSPurchaseExtras extras) {
        return new InappsDidUpdateErrorConsumer(extras);
    }
    @Override
    public void accept(Object arg0) throws Exception {
        // A non-Throwable argument fails here with ClassCastException before the static method
        // runs.
        CPFSPurchaseExtras._lambda$inappsDidUpdate$89(extras, (Throwable) arg0);
    }
}
