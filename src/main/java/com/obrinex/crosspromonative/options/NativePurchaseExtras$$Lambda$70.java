/*
 * RxJava Function holding one NativePurchaseExtras instance that maps each Throwable to what a
 * static NativePurchaseExtras helper returns for that instance and the error.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Function;

final class NativePurchaseExtras$$Lambda$70 implements Function {
    private final NativePurchaseExtras arg$1;

    private NativePurchaseExtras$$Lambda$70(NativePurchaseExtras nativePurchaseExtras) {
        this.arg$1 = nativePurchaseExtras;
    }

    public static Function lambdaFactory$(NativePurchaseExtras nativePurchaseExtras) {
        return new NativePurchaseExtras$$Lambda$70(nativePurchaseExtras);
    }

    /**
     * Input that is not a Throwable throws ClassCastException at the cast.
     */
    public Object apply(Object obj) throws Exception {
        return NativePurchaseExtras._lambda$inAppRestoreDidComplete$278(this.arg$1, (Throwable) obj);
    }
}
