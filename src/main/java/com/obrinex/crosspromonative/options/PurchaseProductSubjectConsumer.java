/*
 * Stateless RxJava Consumer forwarding each PublishSubject it receives to
 * NativePurchaseExtras._lambda$purchaseProduct$225; no NativePurchaseExtras instance is involved.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

final class PurchaseProductSubjectConsumer implements Consumer {
    /**
     * One shared instance is created at class load and returned by get.
     */
    private final static PurchaseProductSubjectConsumer instance = new PurchaseProductSubjectConsumer();

    private PurchaseProductSubjectConsumer() {
    }

    public static Consumer get() {
        return PurchaseProductSubjectConsumer.instance;
    }

    @Override
    public void accept(Object o) throws Exception {
        // Input other than a PublishSubject fails the cast with ClassCastException.
        NativePurchaseExtras._lambda$purchaseProduct$225((PublishSubject) o);
    }
}
