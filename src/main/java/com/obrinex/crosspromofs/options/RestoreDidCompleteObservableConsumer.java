/*
 * A stateless RxJava Consumer that casts each received value to Observable and passes it to
 * CPFSPurchaseExtras._lambda$restoreDidCompete$28.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

final class RestoreDidCompleteObservableConsumer implements Consumer {
    private static final RestoreDidCompleteObservableConsumer instance = new RestoreDidCompleteObservableConsumer();

    private RestoreDidCompleteObservableConsumer() {
    }

    public static Consumer create() {
        // Always returns the same instance, built once when the class loads.
        return instance;
    }

    @Override
    public void accept(Object o) throws Exception {
        CPFSPurchaseExtras._lambda$restoreDidCompete$28((Observable) o);
    }
}
