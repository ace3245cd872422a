/*
 * Stateless RxJava Consumer that hands each received Observable to
 * CPFSPurchaseExtras._lambda$inAppPurchaseDidComplete$76 without any CPFSPurchaseExtras instance.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

final class InAppPurchaseDidCompleteObservableConsumer implements Consumer {
    /**
     * Because nothing is captured, one shared object serves every caller of create.
     */
    private static final InAppPurchaseDidCompleteObservableConsumer instance = new InAppPurchaseDidCompleteObservableConsumer();
    private InAppPurchaseDidCompleteObservableConsumer() {
    }
    public static Consumer create() {
        return instance;
    }
    @Override
    public void accept(Object arg0) throws Exception {
        CPFSPurchaseExtras._lambda$inAppPurchaseDidComplete$76((Observable) arg0);
    }
}
