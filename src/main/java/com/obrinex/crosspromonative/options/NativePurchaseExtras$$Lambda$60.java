/*
 * RxJava Consumer tied to one NativePurchaseExtras instance: every Throwable accepted is passed,
 * with that instance, to a static NativePurchaseExtras helper.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Consumer;

final class NativePurchaseExtras$$Lambda$60 implements Consumer {
    private final NativePurchaseExtras arg$1;

    private NativePurchaseExtras$$Lambda$60(NativePurchaseExtras nativePurchaseExtras) {
        this.arg$1 = nativePurchaseExtras;
    }

    /**
     * Each call produces a distinct wrapper around the given instance.
     */
    public static Consumer lambdaFactory$(NativePurchaseExtras nativePurchaseExtras) {
        return new NativePurchaseExtras$$Lambda$60(nativePurchaseExtras);
    }

    public void accept(Object obj) throws Exception {
        NativePurchaseExtras._lambda$subscriptionRestoreDidComplete$268(this.arg$1, (Throwable) obj);
    }
}
