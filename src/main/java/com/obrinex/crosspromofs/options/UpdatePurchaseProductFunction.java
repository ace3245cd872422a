/*
 * A stateless RxJava Function that returns what
 * CPFSPurchaseExtras._lambda$updatePurchaseProduct$19 yields for its input cast to Map.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class UpdatePurchaseProductFunction implements Function {
    private static final UpdatePurchaseProductFunction instance = new UpdatePurchaseProductFunction();

    private UpdatePurchaseProductFunction() {
    }

    /**
     * Always hands out the one instance built when the class loads.
     */
    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPFSPurchaseExtras._lambda$updatePurchaseProduct$19((Map) o);
    }
}
