/*
 * A stateless RxJava Consumer that hands each received Observable to a static method of
 * NativePurchaseExtras and produces no result.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

final class InAppPurchaseCompleteObservableConsumer implements Consumer {
    private static final InAppPurchaseCompleteObservableConsumer INSTANCE = new InAppPurchaseCompleteObservableConsumer();

    private InAppPurchaseCompleteObservableConsumer() {
    }

    public static Consumer create() {
        // Every caller gets the same instance, since no state is held.
        return INSTANCE;
    }

    @Override
    public void accept(Object itemObservable) throws Exception {
        // An item that is not an Observable fails here with ClassCastException.
        NativePurchaseExtras._lambda$inAppPurchaseDidComplete$285((Observable) itemObservable);
    }
}
