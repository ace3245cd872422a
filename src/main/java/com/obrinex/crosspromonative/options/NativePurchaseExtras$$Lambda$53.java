/*
 * RxJava Consumer with no state: each value is cast to Observable and handed to a static
 * NativePurchaseExtras helper, with nothing returned.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

final class NativePurchaseExtras$$Lambda$53 implements Consumer {
    /**
     * With no captured state, one object is shared by every lambdaFactory$ caller.
     */
    private static final NativePurchaseExtras$$Lambda$53 instance = new NativePurchaseExtras$$Lambda$53();

    private NativePurchaseExtras$$Lambda$53() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    public void accept(Object obj) throws Exception {
        NativePurchaseExtras._lambda$restoreFailedWithError$261((Observable) obj);
    }
}
