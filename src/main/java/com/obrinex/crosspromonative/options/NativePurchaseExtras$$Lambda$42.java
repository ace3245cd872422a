/*
 * RxJava Consumer bound to one NativePurchaseExtras instance: each Throwable it accepts goes, with
 * that instance, to a static NativePurchaseExtras helper, and nothing is returned.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Consumer;

final class NativePurchaseExtras$$Lambda$42 implements Consumer {
    private final NativePurchaseExtras arg$1;

    private NativePurchaseExtras$$Lambda$42(NativePurchaseExtras nativePurchaseExtras) {
        this.arg$1 = nativePurchaseExtras;
    }

    /**
     * Each call allocates a distinct wrapper holding the given instance.
     */
    public static Consumer lambdaFactory$(NativePurchaseExtras nativePurchaseExtras) {
        return new NativePurchaseExtras$$Lambda$42(nativePurchaseExtras);
    }

    public void accept(Object obj) throws Exception {
        NativePurchaseExtras._lambda$updateStatusDidComplete$250(this.arg$1, (Throwable) obj);
    }
}
