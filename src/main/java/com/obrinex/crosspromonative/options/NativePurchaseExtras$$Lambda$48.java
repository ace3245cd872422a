/*
 * RxJava Consumer tied to one NativePurchaseExtras instance; every Throwable it accepts is passed
 * along with that instance to a static NativePurchaseExtras helper.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Consumer;

final class NativePurchaseExtras$$Lambda$48 implements Consumer {
    private final NativePurchaseExtras arg$1;

    private NativePurchaseExtras$$Lambda$48(NativePurchaseExtras nativePurchaseExtras) {
        this.arg$1 = nativePurchaseExtras;
    }

    /**
     * A new wrapper is created per call, each keeping the instance it was given.
     */
    public static Consumer lambdaFactory$(NativePurchaseExtras nativePurchaseExtras) {
        return new NativePurchaseExtras$$Lambda$48(nativePurchaseExtras);
    }

    public void accept(Object obj) throws Exception {
        NativePurchaseExtras._lambda$didFailToUpdateInAppsAndSubscriptionsWithError$256(this.arg$1, (Throwable) obj);
    }
}
