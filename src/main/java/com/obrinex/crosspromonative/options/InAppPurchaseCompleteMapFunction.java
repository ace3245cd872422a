/*
 * A stateless RxJava Function that maps each incoming Map through a static method of
 * NativePurchaseExtras and returns that method's result.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class InAppPurchaseCompleteMapFunction implements Function {
    private static final InAppPurchaseCompleteMapFunction INSTANCE = new InAppPurchaseCompleteMapFunction();

    private InAppPurchaseCompleteMapFunction() {
    }

    /**
     * Returns the one shared instance on every call, which works because the class has no fields.
     */
    public static Function create() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) throws Exception {
        return NativePurchaseExtras._lambda$inAppPurchaseDidComplete$282((Map) value);
    }
}
