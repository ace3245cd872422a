/*
 * A stateless RxJava Consumer that hands each Observable it receives to a static method of
 * NativePurchaseExtras.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

final class SubscriptionsUpdateObservableConsumer implements Consumer {
    private static final SubscriptionsUpdateObservableConsumer INSTANCE = new SubscriptionsUpdateObservableConsumer();

    private SubscriptionsUpdateObservableConsumer() {
    }

    public static Consumer create() {
        // One shared instance serves all callers, because no state is stored.
        return INSTANCE;
    }

    @Override
    public void accept(Object value) throws Exception {
        // An item that is not an Observable throws ClassCastException at this cast.
        NativePurchaseExtras._lambda$subscriptionsDidUpdate$291((Observable) value);
    }
}
