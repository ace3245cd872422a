/*
 * Stateless RxJava Consumer forwarding each PublishSubject it receives to
 * NativePurchaseExtras._lambda$restoreProduct$219; no NativePurchaseExtras instance is involved.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

final class RestoreProductSubjectConsumer implements Consumer {
    /**
     * One shared instance is created at class load and returned by get.
     */
    private final static RestoreProductSubjectConsumer instance = new RestoreProductSubjectConsumer();

    private RestoreProductSubjectConsumer() {
    }

    public static Consumer get() {
        return RestoreProductSubjectConsumer.instance;
    }

    @Override
    public void accept(Object o) throws Exception {
        // Input other than a PublishSubject fails the cast with ClassCastException.
        NativePurchaseExtras._lambda$restoreProduct$219((PublishSubject) o);
    }
}
