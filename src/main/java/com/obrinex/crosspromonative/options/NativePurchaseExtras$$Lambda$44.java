/*
 * RxJava Function with no state: it casts each value to Map and returns whatever a static
 * NativePurchaseExtras helper produces from it.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class NativePurchaseExtras$$Lambda$44 implements Function {
    /**
     * A single shared object; lambdaFactory$ never allocates a new one.
     */
    private static final NativePurchaseExtras$$Lambda$44 instance = new NativePurchaseExtras$$Lambda$44();

    private NativePurchaseExtras$$Lambda$44() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    public Object apply(Object obj) throws Exception {
        return NativePurchaseExtras._lambda$didFailToUpdateInAppsAndSubscriptionsWithError$252((Map) obj);
    }
}
