/*
 * RxJava Function bound to one NativePurchaseExtras instance: apply hands each Observable with
 * that instance to a static NativePurchaseExtras helper and returns the helper's output.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class NativePurchaseExtras$$Lambda$63 implements Function {
    /**
     * Assigned once in the constructor and passed to the helper on each apply.
     */
    private final NativePurchaseExtras arg$1;

    private NativePurchaseExtras$$Lambda$63(NativePurchaseExtras nativePurchaseExtras) {
        this.arg$1 = nativePurchaseExtras;
    }

    public static Function lambdaFactory$(NativePurchaseExtras nativePurchaseExtras) {
        return new NativePurchaseExtras$$Lambda$63(nativePurchaseExtras);
    }

    public Object apply(Object obj) throws Exception {
        return NativePurchaseExtras._lambda$subscriptionsPurchaseDidComplete$271(this.arg$1, (Observable) obj);
    }
}
