/*
 * A stateless RxJava Function that returns whatever
 * CPFSPurchaseExtras._lambda$updatePurchaseStatus$1 yields for its input cast to Map.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class UpdatePurchaseStatusFunction implements Function {
    private static final UpdatePurchaseStatusFunction instance = new UpdatePurchaseStatusFunction();

    private UpdatePurchaseStatusFunction() {
    }

    /**
     * Returns the one shared instance, which holds no state.
     */
    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPFSPurchaseExtras._lambda$updatePurchaseStatus$1((Map) o);
    }
}
