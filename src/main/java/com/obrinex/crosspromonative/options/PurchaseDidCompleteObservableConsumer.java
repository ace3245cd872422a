/*
 * Stateless RxJava Consumer that forwards each Observable it receives to
 * NativePurchaseExtras._lambda$purchaseDidComplete$243, with no NativePurchaseExtras instance
 * bound.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

final class PurchaseDidCompleteObservableConsumer implements Consumer {
    /**
     * With no per-call state, a single instance serves every caller and get always returns it.
     */
    private final static PurchaseDidCompleteObservableConsumer instance = new PurchaseDidCompleteObservableConsumer();

    private PurchaseDidCompleteObservableConsumer() {
    }

    public static Consumer get() {
        return PurchaseDidCompleteObservableConsumer.instance;
    }

    @Override
    public void accept(Object o) throws Exception {
        NativePurchaseExtras._lambda$purchaseDidComplete$243((Observable) o);
    }
}
