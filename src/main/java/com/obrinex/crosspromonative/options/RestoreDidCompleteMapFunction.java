/*
 * Stateless RxJava Function that sends each Map to
 * NativePurchaseExtras._lambda$restoreDidCompete$234 and returns that result unchanged.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class RestoreDidCompleteMapFunction implements Function {
    /**
     * One shared instance, built at class load, is returned by every get call.
     */
    private final static RestoreDidCompleteMapFunction instance = new RestoreDidCompleteMapFunction();

    private RestoreDidCompleteMapFunction() {
    }

    public static Function get() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return NativePurchaseExtras._lambda$restoreDidCompete$234((Map) o);
    }
}
