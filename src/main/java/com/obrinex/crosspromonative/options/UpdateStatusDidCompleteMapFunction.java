/*
 * Stateless RxJava Function that sends each Map to
 * NativePurchaseExtras._lambda$updateStatusDidComplete$246 and returns that result unchanged.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class UpdateStatusDidCompleteMapFunction implements Function {
    /**
     * One shared instance, built when the class loads, is returned by every get call.
     */
    private final static UpdateStatusDidCompleteMapFunction instance = new UpdateStatusDidCompleteMapFunction();

    private UpdateStatusDidCompleteMapFunction() {
    }

    public static Function get() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return NativePurchaseExtras._lambda$updateStatusDidComplete$246((Map) o);
    }
}
