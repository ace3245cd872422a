/*
 * RxJava Function that keeps one NativePurchaseExtras instance and turns each Throwable into the
 * result of a static NativePurchaseExtras helper given that instance and the error.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Function;

final class NativePurchaseExtras$$Lambda$52 implements Function {
    private final NativePurchaseExtras arg$1;

    private NativePurchaseExtras$$Lambda$52(NativePurchaseExtras nativePurchaseExtras) {
        this.arg$1 = nativePurchaseExtras;
    }

    public static Function lambdaFactory$(NativePurchaseExtras nativePurchaseExtras) {
        return new NativePurchaseExtras$$Lambda$52(nativePurchaseExtras);
    }

    /**
     * A non-Throwable input throws ClassCastException at the cast.
     */
    public Object apply(Object obj) throws Exception {
        return NativePurchaseExtras._lambda$restoreFailedWithError$260(this.arg$1, (Throwable) obj);
    }
}
