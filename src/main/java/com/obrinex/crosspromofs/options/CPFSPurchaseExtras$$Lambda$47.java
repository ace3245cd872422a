/*
 * Acts as an RxJava Consumer that hands each accepted Observable to the static
 * _lambda$didFailToUpdateInAppsAndSubscriptionsWithError$46 and returns nothing.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

final class CPFSPurchaseExtras$$Lambda$47 implements Consumer {
    /**
     * It captures no state, so lambdaFactory$ always returns this one shared object.
     */
    private static final CPFSPurchaseExtras$$Lambda$47 instance = new CPFSPurchaseExtras$$Lambda$47();

    private CPFSPurchaseExtras$$Lambda$47() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        CPFSPurchaseExtras._lambda$didFailToUpdateInAppsAndSubscriptionsWithError$46((Observable) obj);
    }
}
