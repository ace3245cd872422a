/*
 * RxJava Function bound to one NativePurchaseExtras instance: each incoming Observable is passed
 * with that instance to a static NativePurchaseExtras helper, and the helper's return value
 * becomes the output.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class NativePurchaseExtras$$Lambda$45 implements Function {
    /**
     * Fixed at construction and handed to the helper on every apply call.
     */
    private final NativePurchaseExtras arg$1;

    private NativePurchaseExtras$$Lambda$45(NativePurchaseExtras nativePurchaseExtras) {
        this.arg$1 = nativePurchaseExtras;
    }

    public static Function lambdaFactory$(NativePurchaseExtras nativePurchaseExtras) {
        return new NativePurchaseExtras$$Lambda$45(nativePurchaseExtras);
    }

    public Object apply(Object obj) throws Exception {
        return NativePurchaseExtras._lambda$didFailToUpdateInAppsAndSubscriptionsWithError$253(this.arg$1, (Observable) obj);
    }
}
