/*
 * RxJava Consumer holding one NativePurchaseExtras instance; each Throwable it accepts is passed
 * with that instance to a static NativePurchaseExtras helper.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Consumer;

final class NativePurchaseExtras$$Lambda$66 implements Consumer {
    private final NativePurchaseExtras arg$1;

    private NativePurchaseExtras$$Lambda$66(NativePurchaseExtras nativePurchaseExtras) {
        this.arg$1 = nativePurchaseExtras;
    }

    /**
     * Every call creates a separate wrapper around the supplied instance.
     */
    public static Consumer lambdaFactory$(NativePurchaseExtras nativePurchaseExtras) {
        return new NativePurchaseExtras$$Lambda$66(nativePurchaseExtras);
    }

    public void accept(Object obj) throws Exception {
        NativePurchaseExtras._lambda$subscriptionsPurchaseDidComplete$274(this.arg$1, (Throwable) obj);
    }
}
