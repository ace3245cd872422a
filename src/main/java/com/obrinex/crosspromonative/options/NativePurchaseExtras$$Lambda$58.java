/*
 * RxJava Function holding one NativePurchaseExtras instance that maps each Throwable to what a
 * static NativePurchaseExtras helper returns for that instance and error.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Function;

final class NativePurchaseExtras$$Lambda$58 implements Function {
    private final NativePurchaseExtras arg$1;

    private NativePurchaseExtras$$Lambda$58(NativePurchaseExtras nativePurchaseExtras) {
        this.arg$1 = nativePurchaseExtras;
    }

    public static Function lambdaFactory$(NativePurchaseExtras nativePurchaseExtras) {
        return new NativePurchaseExtras$$Lambda$58(nativePurchaseExtras);
    }

    /**
     * Anything other than a Throwable fails the cast with ClassCastException.
     */
    public Object apply(Object obj) throws Exception {
        return NativePurchaseExtras._lambda$subscriptionRestoreDidComplete$266(this.arg$1, (Throwable) obj);
    }
}
