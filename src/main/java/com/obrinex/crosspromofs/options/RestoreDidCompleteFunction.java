/*
 * A stateless RxJava Function that returns whatever
 * CPFSPurchaseExtras._lambda$restoreDidCompete$25 yields for its input cast to Map.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class RestoreDidCompleteFunction implements Function {
    private static final RestoreDidCompleteFunction instance = new RestoreDidCompleteFunction();

    private RestoreDidCompleteFunction() {
    }

    public static Function create() {
        // Hands out the one shared instance, since the adapter holds no state.
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPFSPurchaseExtras._lambda$restoreDidCompete$25((Map) o);
    }
}
