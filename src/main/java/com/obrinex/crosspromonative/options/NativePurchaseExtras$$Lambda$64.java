/*
 * RxJava Function keeping one NativePurchaseExtras instance and mapping each Throwable to the
 * result of a static NativePurchaseExtras helper called with that instance and the error.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Function;

final class NativePurchaseExtras$$Lambda$64 implements Function {
    private final NativePurchaseExtras arg$1;

    private NativePurchaseExtras$$Lambda$64(NativePurchaseExtras nativePurchaseExtras) {
        this.arg$1 = nativePurchaseExtras;
    }

    public static Function lambdaFactory$(NativePurchaseExtras nativePurchaseExtras) {
        return new NativePurchaseExtras$$Lambda$64(nativePurchaseExtras);
    }

    /**
     * A non-Throwable input fails the cast with ClassCastException.
     */
    public Object apply(Object obj) throws Exception {
        return NativePurchaseExtras._lambda$subscriptionsPurchaseDidComplete$272(this.arg$1, (Throwable) obj);
    }
}
