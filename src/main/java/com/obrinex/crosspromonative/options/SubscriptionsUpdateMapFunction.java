/*
 * A stateless RxJava Function that maps each incoming Map through a static method of
 * NativePurchaseExtras.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class SubscriptionsUpdateMapFunction implements Function {
    private static final SubscriptionsUpdateMapFunction INSTANCE = new SubscriptionsUpdateMapFunction();

    private SubscriptionsUpdateMapFunction() {
    }

    public static Function create() {
        // Every call returns the same instance, which is possible because the class has no fields.
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) throws Exception {
        return NativePurchaseExtras._lambda$subscriptionsDidUpdate$288((Map) value);
    }
}
