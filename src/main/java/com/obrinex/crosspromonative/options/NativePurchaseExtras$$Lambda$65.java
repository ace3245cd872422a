/*
 * RxJava Consumer with no state that casts each value to Observable and forwards it to a static
 * NativePurchaseExtras helper, with nothing returned.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

final class NativePurchaseExtras$$Lambda$65 implements Consumer {
    /**
     * Because nothing is captured, one object serves every lambdaFactory$ call.
     */
    private static final NativePurchaseExtras$$Lambda$65 instance = new NativePurchaseExtras$$Lambda$65();

    private NativePurchaseExtras$$Lambda$65() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    public void accept(Object obj) throws Exception {
        NativePurchaseExtras._lambda$subscriptionsPurchaseDidComplete$273((Observable) obj);
    }
}
