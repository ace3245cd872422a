/*
 * A stateless RxJava Consumer that passes each received Observable to a static method of
 * NativePurchaseExtras.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

final class InAppRestoreCompleteObservableConsumer implements Consumer {
    private static final InAppRestoreCompleteObservableConsumer INSTANCE = new InAppRestoreCompleteObservableConsumer();

    private InAppRestoreCompleteObservableConsumer() {
    }

    public static Consumer create() {
        // Returns the single shared instance; this is possible because the class keeps no fields.
        return INSTANCE;
    }

    @Override
    public void accept(Object value) throws Exception {
        // A value that is not an Observable throws ClassCastException at this cast.
        NativePurchaseExtras._lambda$inAppRestoreDidComplete$279((Observable) value);
    }
}
