/*
 * RxJava Function bound to one NativePurchaseExtras instance: each incoming Observable is passed
 * with that instance to a static NativePurchaseExtras helper whose result is returned.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class NativePurchaseExtras$$Lambda$57 implements Function {
    /**
     * Fixed at construction; every apply call passes it to the helper.
     */
    private final NativePurchaseExtras arg$1;

    private NativePurchaseExtras$$Lambda$57(NativePurchaseExtras nativePurchaseExtras) {
        this.arg$1 = nativePurchaseExtras;
    }

    public static Function lambdaFactory$(NativePurchaseExtras nativePurchaseExtras) {
        return new NativePurchaseExtras$$Lambda$57(nativePurchaseExtras);
    }

    public Object apply(Object obj) throws Exception {
        return NativePurchaseExtras._lambda$subscriptionRestoreDidComplete$265(this.arg$1, (Observable) obj);
    }
}
