/*
 * A stateless RxJava Consumer that casts each received value to PublishSubject and hands it to
 * CPFSPurchaseExtras._lambda$restoreProduct$10.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

final class RestoreProductSubjectConsumer implements Consumer {
    private static final RestoreProductSubjectConsumer instance = new RestoreProductSubjectConsumer();

    private RestoreProductSubjectConsumer() {
    }

    public static Consumer create() {
        // Returns the single shared instance; with no state, no copy per use is needed.
        return instance;
    }

    @Override
    public void accept(Object o) throws Exception {
        CPFSPurchaseExtras._lambda$restoreProduct$10((PublishSubject) o);
    }
}
