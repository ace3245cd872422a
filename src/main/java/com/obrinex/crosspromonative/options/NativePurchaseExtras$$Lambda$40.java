/*
 * Wraps one NativePurchaseExtras instance as an RxJava Function that hands each incoming
 * Throwable, together with that instance, to a static NativePurchaseExtras helper and returns the
 * helper's result.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Function;

final class NativePurchaseExtras$$Lambda$40 implements Function {
    private final NativePurchaseExtras arg$1;

    private NativePurchaseExtras$$Lambda$40(NativePurchaseExtras nativePurchaseExtras) {
        this.arg$1 = nativePurchaseExtras;
    }

    public static Function lambdaFactory$(NativePurchaseExtras nativePurchaseExtras) {
        return new NativePurchaseExtras$$Lambda$40(nativePurchaseExtras);
    }

    /**
     * An input that is not a Throwable fails the cast with ClassCastException.
     */
    public Object apply(Object obj) throws Exception {
        return NativePurchaseExtras._lambda$updateStatusDidComplete$248(this.arg$1, (Throwable) obj);
    }
}
