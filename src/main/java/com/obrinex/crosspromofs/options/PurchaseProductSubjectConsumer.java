/*
 * A stateless RxJava Consumer that casts each received value to PublishSubject and hands it to
 * CPFSPurchaseExtras._lambda$purchaseProduct$16.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

final class PurchaseProductSubjectConsumer implements Consumer {
    private static final PurchaseProductSubjectConsumer instance = new PurchaseProductSubjectConsumer();

    private PurchaseProductSubjectConsumer() {
    }

    public static Consumer create() {
        return instance;
    }

    @Override
    public void accept(Object o) throws Exception {
        // Any value that is not a PublishSubject throws ClassCastException before the static
        // method is called.
        CPFSPurchaseExtras._lambda$purchaseProduct$16((PublishSubject) o);
    }
}
