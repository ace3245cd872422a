/*
 * A stateless RxJava Consumer that casts each received value to BehaviorSubject, not
 * PublishSubject, and passes it to CPFSPurchaseExtras._lambda$updatePurchaseProduct$22.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

final class UpdatePurchaseProductSubjectConsumer implements Consumer {
    private static final UpdatePurchaseProductSubjectConsumer instance = new UpdatePurchaseProductSubjectConsumer();

    private UpdatePurchaseProductSubjectConsumer() {
    }

    public static Consumer create() {
        return instance;
    }

    @Override
    public void accept(Object o) throws Exception {
        // A PublishSubject or any other type throws ClassCastException here.
        CPFSPurchaseExtras._lambda$updatePurchaseProduct$22((BehaviorSubject) o);
    }
}
