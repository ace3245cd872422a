/*
 * A stateless RxJava Function that converts each received Map by passing it to a static method of
 * NativePurchaseExtras.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class InappsUpdateMapFunction implements Function {
    private static final InappsUpdateMapFunction INSTANCE = new InappsUpdateMapFunction();

    private InappsUpdateMapFunction() {
    }

    public static Function create() {
        // The same shared instance is returned every time, since there is no state.
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) throws Exception {
        return NativePurchaseExtras._lambda$inappsDidUpdate$294((Map) value);
    }
}
