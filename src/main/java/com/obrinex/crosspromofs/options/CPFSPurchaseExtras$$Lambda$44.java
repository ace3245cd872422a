/*
 * Maps each Map element through _lambda$didFailToUpdateInAppsAndSubscriptionsWithError$43 as an
 * RxJava Function and returns that method's result unchanged.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class CPFSPurchaseExtras$$Lambda$44 implements Function {
    private static final CPFSPurchaseExtras$$Lambda$44 instance = new CPFSPurchaseExtras$$Lambda$44();

    private CPFSPurchaseExtras$$Lambda$44() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) throws Exception {
        // Elements that are not Map instances fail this cast with ClassCastException.
        return CPFSPurchaseExtras._lambda$didFailToUpdateInAppsAndSubscriptionsWithError$43((Map) obj);
    }
}
