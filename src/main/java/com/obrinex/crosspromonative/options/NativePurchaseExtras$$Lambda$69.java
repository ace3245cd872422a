/*
 * RxJava Function bound to one NativePurchaseExtras instance: each incoming Observable goes with
 * that instance to a static NativePurchaseExtras helper, and the helper's result is returned.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class NativePurchaseExtras$$Lambda$69 implements Function {
    /**
     * Set in the constructor and supplied to the helper on each apply.
     */
    private final NativePurchaseExtras arg$1;

    private NativePurchaseExtras$$Lambda$69(NativePurchaseExtras nativePurchaseExtras) {
        this.arg$1 = nativePurchaseExtras;
    }

    public static Function lambdaFactory$(NativePurchaseExtras nativePurchaseExtras) {
        return new NativePurchaseExtras$$Lambda$69(nativePurchaseExtras);
    }

    public Object apply(Object obj) throws Exception {
        return NativePurchaseExtras._lambda$inAppRestoreDidComplete$277(this.arg$1, (Observable) obj);
    }
}
