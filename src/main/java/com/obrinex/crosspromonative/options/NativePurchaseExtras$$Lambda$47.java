/*
 * RxJava Consumer with no state that casts each value to Observable and forwards it to a static
 * NativePurchaseExtras helper; nothing comes back.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

final class NativePurchaseExtras$$Lambda$47 implements Consumer {
    /**
     * Because nothing is captured, this one object is returned by every lambdaFactory$ call.
     */
    private static final NativePurchaseExtras$$Lambda$47 instance = new NativePurchaseExtras$$Lambda$47();

    private NativePurchaseExtras$$Lambda$47() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    public void accept(Object obj) throws Exception {
        NativePurchaseExtras._lambda$didFailToUpdateInAppsAndSubscriptionsWithError$255((Observable) obj);
    }
}
