/*
 * A stateless RxJava Consumer that casts each received value to Observable and passes it to
 * CPFSPurchaseExtras._lambda$purchaseDidComplete$34.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

final class PurchaseDidCompleteObservableConsumer implements Consumer {
    private static final PurchaseDidCompleteObservableConsumer instance = new PurchaseDidCompleteObservableConsumer();

    private PurchaseDidCompleteObservableConsumer() {
    }

    /**
     * Always returns the same instance; with no fields, that one object can be shared by every
     * caller.
     */
    public static Consumer create() {
        return instance;
    }

    @Override
    public void accept(Object o) throws Exception {
        CPFSPurchaseExtras._lambda$purchaseDidComplete$34((Observable) o);
    }
}
