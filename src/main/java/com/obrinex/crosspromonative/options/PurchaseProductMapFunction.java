/*
 * Stateless RxJava Function returning whatever NativePurchaseExtras._lambda$purchaseProduct$222
 * produces for each incoming Map.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class PurchaseProductMapFunction implements Function {
    /**
     * One shared instance, made at class load, is returned by every get call.
     */
    private final static PurchaseProductMapFunction instance = new PurchaseProductMapFunction();

    private PurchaseProductMapFunction() {
    }

    public static Function get() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return NativePurchaseExtras._lambda$purchaseProduct$222((Map) o);
    }
}
