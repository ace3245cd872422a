/*
 * RxJava Consumer with no state that casts each value to a PublishSubject and passes it to a
 * static NativePurchaseExtras helper, returning nothing.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

final class NativePurchaseExtras$$Lambda$5 implements Consumer {
    /**
     * Shared single object; lambdaFactory$ returns it on every call.
     */
    private static final NativePurchaseExtras$$Lambda$5 instance = new NativePurchaseExtras$$Lambda$5();

    private NativePurchaseExtras$$Lambda$5() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    public void accept(Object obj) throws Exception {
        NativePurchaseExtras._lambda$updatePurchaseStatus$213((PublishSubject) obj);
    }
}
