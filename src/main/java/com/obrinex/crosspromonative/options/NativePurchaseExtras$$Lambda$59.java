/*
 * RxJava Consumer with no state: it casts each value to Observable and passes it to a static
 * NativePurchaseExtras helper, returning nothing.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

final class NativePurchaseExtras$$Lambda$59 implements Consumer {
    /**
     * Nothing captured, so lambdaFactory$ always hands back this one object.
     */
    private static final NativePurchaseExtras$$Lambda$59 instance = new NativePurchaseExtras$$Lambda$59();

    private NativePurchaseExtras$$Lambda$59() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    public void accept(Object obj) throws Exception {
        NativePurchaseExtras._lambda$subscriptionRestoreDidComplete$267((Observable) obj);
    }
}
