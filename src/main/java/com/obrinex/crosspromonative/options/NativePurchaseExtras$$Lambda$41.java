/*
 * RxJava Consumer with no state: it casts each received value to Observable and passes it to a
 * static NativePurchaseExtras helper, returning nothing.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

final class NativePurchaseExtras$$Lambda$41 implements Consumer {
    /**
     * Nothing is captured, so lambdaFactory$ returns this one shared object every time.
     */
    private static final NativePurchaseExtras$$Lambda$41 instance = new NativePurchaseExtras$$Lambda$41();

    private NativePurchaseExtras$$Lambda$41() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    public void accept(Object obj) throws Exception {
        NativePurchaseExtras._lambda$updateStatusDidComplete$249((Observable) obj);
    }
}
