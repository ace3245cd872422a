/*
 * A stateless RxJava Consumer that forwards every Observable it receives to a static method of
 * NativePurchaseExtras.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

final class InappsUpdateObservableConsumer implements Consumer {
    private static final InappsUpdateObservableConsumer INSTANCE = new InappsUpdateObservableConsumer();

    private InappsUpdateObservableConsumer() {
    }

    public static Consumer create() {
        // Always returns the one shared instance, which holds no fields.
        return INSTANCE;
    }

    @Override
    public void accept(Object value) throws Exception {
        // A non-Observable item throws ClassCastException here.
        NativePurchaseExtras._lambda$inappsDidUpdate$297((Observable) value);
    }
}
