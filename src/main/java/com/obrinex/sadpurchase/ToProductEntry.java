/*
 * Shared, stateless Function that converts each Map.Entry it receives into the value
 * GoogleHelper.toProductEntry builds from it.
 */
package com.obrinex.sadpurchase;

import io.reactivex.functions.Function;

import java.util.Map;

final class ToProductEntry implements Function {

    private static final ToProductEntry instance = new ToProductEntry();

    public static Function create() {
        return instance;
    }

    private ToProductEntry() {
    }

    @Override
    public Object apply(final Object entry) throws Exception {
        // Raw Map.Entry: the key and value types are not checked here.
        return GoogleHelper.toProductEntry((Map.Entry) entry);
    }
}
