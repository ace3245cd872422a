/*
 * Stateless RxJava Consumer that forwards each Observable it receives to
 * NativePurchaseExtras._lambda$restoreDidCompete$237, with no NativePurchaseExtras instance bound.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

final class RestoreDidCompleteObservableConsumer implements Consumer {
    /**
     * With no per-call state, a single instance serves every caller of get.
     */
    private final static RestoreDidCompleteObservableConsumer instance = new RestoreDidCompleteObservableConsumer();

    private RestoreDidCompleteObservableConsumer() {
    }

    public static Consumer get() {
        return RestoreDidCompleteObservableConsumer.instance;
    }

    @Override
    public void accept(Object o) throws Exception {
        NativePurchaseExtras._lambda$restoreDidCompete$237((Observable) o);
    }
}
