/*
 * RxJava Consumer bound to one NativePurchaseExtras instance; each Throwable it accepts goes with
 * that instance to a static NativePurchaseExtras helper.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Consumer;

final class NativePurchaseExtras$$Lambda$6 implements Consumer {
    private final NativePurchaseExtras arg$1;

    private NativePurchaseExtras$$Lambda$6(NativePurchaseExtras nativePurchaseExtras) {
        this.arg$1 = nativePurchaseExtras;
    }

    /**
     * Allocates a new wrapper on each call, each holding the instance passed in.
     */
    public static Consumer lambdaFactory$(NativePurchaseExtras nativePurchaseExtras) {
        return new NativePurchaseExtras$$Lambda$6(nativePurchaseExtras);
    }

    public void accept(Object obj) throws Exception {
        NativePurchaseExtras._lambda$updatePurchaseStatus$214(this.arg$1, (Throwable) obj);
    }
}
