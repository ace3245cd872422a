/*
 * Stateless RxJava Consumer forwarding each BehaviorSubject it receives to
 * NativePurchaseExtras._lambda$updatePurchaseProduct$231; no NativePurchaseExtras instance is
 * bound.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

final class UpdatePurchaseProductSubjectConsumer implements Consumer {
    /**
     * One shared instance is created at class load and returned by get.
     */
    private final static UpdatePurchaseProductSubjectConsumer instance = new UpdatePurchaseProductSubjectConsumer();

    private UpdatePurchaseProductSubjectConsumer() {
    }

    public static Consumer get() {
        return UpdatePurchaseProductSubjectConsumer.instance;
    }

    @Override
    public void accept(Object o) throws Exception {
        // Input that is not a BehaviorSubject fails the cast with ClassCastException.
        NativePurchaseExtras._lambda$updatePurchaseProduct$231((BehaviorSubject) o);
    }
}
