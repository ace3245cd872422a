/*
 * A stateless RxJava Function that casts its input to Map and returns whatever
 * CPFSPurchaseExtras._lambda$purchaseDidComplete$31 yields for it.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class PurchaseDidCompleteFunction implements Function {
    private static final PurchaseDidCompleteFunction instance = new PurchaseDidCompleteFunction();

    private PurchaseDidCompleteFunction() {
    }

    /**
     * Returns the one shared instance, since the adapter holds no state.
     */
    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPFSPurchaseExtras._lambda$purchaseDidComplete$31((Map) o);
    }
}
