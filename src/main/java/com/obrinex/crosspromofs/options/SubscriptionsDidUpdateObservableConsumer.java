/*
 * Stateless RxJava Consumer that passes each received Observable to
 * CPFSPurchaseExtras._lambda$subscriptionsDidUpdate$82 without any CPFSPurchaseExtras instance.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

final class SubscriptionsDidUpdateObservableConsumer implements Consumer {
    /**
     * Because nothing is captured, one shared object serves every caller of create.
     */
    private static final SubscriptionsDidUpdateObservableConsumer instance = new SubscriptionsDidUpdateObservableConsumer();
    private SubscriptionsDidUpdateObservableConsumer() {
    }
    public static Consumer create() {
        return instance;
    }
    @Override
    public void accept(Object arg0) throws Exception {
        CPFSPurchaseExtras._lambda$subscriptionsDidUpdate$82((Observable) arg0);
    }
}
