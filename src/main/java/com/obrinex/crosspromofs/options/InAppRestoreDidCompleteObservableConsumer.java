/*
 * Stateless RxJava Consumer that passes each received Observable to
 * CPFSPurchaseExtras._lambda$inAppRestoreDidComplete$70 without any CPFSPurchaseExtras instance.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

final class InAppRestoreDidCompleteObservableConsumer implements Consumer {
    /**
     * Because nothing is captured, one shared object serves every caller of create.
     */
    private static final InAppRestoreDidCompleteObservableConsumer instance = new InAppRestoreDidCompleteObservableConsumer();
    private InAppRestoreDidCompleteObservableConsumer() {
    }
    public static Consumer create() {
        return instance;
    }
    @Override
    public void accept(Object arg0) throws Exception {
        CPFSPurchaseExtras._lambda$inAppRestoreDidComplete$70((Observable) arg0);
    }
}
