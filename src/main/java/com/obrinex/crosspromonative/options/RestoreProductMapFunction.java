/*
 * A stateless RxJava Function that converts each received Map through a static method of
 * NativePurchaseExtras and returns the outcome.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class RestoreProductMapFunction implements Function {
    private static final RestoreProductMapFunction INSTANCE = new RestoreProductMapFunction();

    private RestoreProductMapFunction() {
    }

    public static Function create() {
        // Returns the shared instance on every call, because there is no state to keep apart.
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) throws Exception {
        return NativePurchaseExtras._lambda$restoreProduct$216((Map) value);
    }
}
