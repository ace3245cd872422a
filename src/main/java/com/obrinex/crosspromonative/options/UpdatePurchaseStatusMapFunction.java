/*
 * Stateless RxJava Function that passes each Map to
 * NativePurchaseExtras._lambda$updatePurchaseStatus$210 and returns that result unchanged.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class UpdatePurchaseStatusMapFunction implements Function {
    /**
     * One shared instance, made at class load, is returned by every get call.
     */
    private final static UpdatePurchaseStatusMapFunction instance = new UpdatePurchaseStatusMapFunction();

    private UpdatePurchaseStatusMapFunction() {
    }

    public static Function get() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return NativePurchaseExtras._lambda$updatePurchaseStatus$210((Map) o);
    }
}
