/*
 * A stateless RxJava Function that maps an input, cast to Map, to whatever
 * CPFSPurchaseExtras._lambda$purchaseProduct$13 returns for it.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class PurchaseProductMapFunction implements Function {
    private static final PurchaseProductMapFunction instance = new PurchaseProductMapFunction();

    private PurchaseProductMapFunction() {
    }

    /**
     * One shared instance serves every caller, since the adapter has no state.
     */
    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPFSPurchaseExtras._lambda$purchaseProduct$13((Map) o);
    }
}
