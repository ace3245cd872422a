/*
 * Stateless RxJava Function that passes each Map it receives to
 * NativePurchaseExtras._lambda$purchaseDidComplete$240 and returns that result unchanged.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class PurchaseDidCompleteMapFunction implements Function {
    /**
     * One shared instance, built when the class loads, is returned by every get call.
     */
    private final static PurchaseDidCompleteMapFunction instance = new PurchaseDidCompleteMapFunction();

    private PurchaseDidCompleteMapFunction() {
    }

    public static Function get() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return NativePurchaseExtras._lambda$purchaseDidComplete$240((Map) o);
    }
}
