/*
 * A stateless RxJava Function that returns what
 * CPFSPurchaseExtras._lambda$updateStatusDidComplete$37 yields for its input cast to Map.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class UpdateStatusDidCompleteFunction implements Function {
    private static final UpdateStatusDidCompleteFunction instance = new UpdateStatusDidCompleteFunction();

    private UpdateStatusDidCompleteFunction() {
    }

    /**
     * Always returns the same instance, created once when the class loads.
     */
    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPFSPurchaseExtras._lambda$updateStatusDidComplete$37((Map) o);
    }
}
