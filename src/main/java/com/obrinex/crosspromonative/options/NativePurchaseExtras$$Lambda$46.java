/*
 * RxJava Function that holds one NativePurchaseExtras instance and maps each Throwable to the
 * result of a static NativePurchaseExtras helper called with that instance and the error.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Function;

final class NativePurchaseExtras$$Lambda$46 implements Function {
    private final NativePurchaseExtras arg$1;

    private NativePurchaseExtras$$Lambda$46(NativePurchaseExtras nativePurchaseExtras) {
        this.arg$1 = nativePurchaseExtras;
    }

    public static Function lambdaFactory$(NativePurchaseExtras nativePurchaseExtras) {
        return new NativePurchaseExtras$$Lambda$46(nativePurchaseExtras);
    }

    /**
     * Input that is not a Throwable fails the cast with ClassCastException.
     */
    public Object apply(Object obj) throws Exception {
        return NativePurchaseExtras._lambda$didFailToUpdateInAppsAndSubscriptionsWithError$254(this.arg$1, (Throwable) obj);
    }
}
