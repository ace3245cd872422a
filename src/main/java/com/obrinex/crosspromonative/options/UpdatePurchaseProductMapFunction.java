/*
 * Stateless RxJava Function that sends each Map to
 * NativePurchaseExtras._lambda$updatePurchaseProduct$228 and returns that result unchanged.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class UpdatePurchaseProductMapFunction implements Function {
    /**
     * One shared instance, built when the class loads, is returned by every get call.
     */
    private final static UpdatePurchaseProductMapFunction instance = new UpdatePurchaseProductMapFunction();

    private UpdatePurchaseProductMapFunction() {
    }

    public static Function get() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return NativePurchaseExtras._lambda$updatePurchaseProduct$228((Map) o);
    }
}
