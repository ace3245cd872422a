/*
 * Acts as a stateless RxJava Consumer that passes each Observable to the static
 * _lambda$subscriptionsPurchaseDidComplete$64.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

final class CPFSPurchaseExtras$$Lambda$65 implements Consumer {
    /**
     * Created once at class load, and every lambdaFactory$ call returns it.
     */
    private static final CPFSPurchaseExtras$$Lambda$65 instance = new CPFSPurchaseExtras$$Lambda$65();

    private CPFSPurchaseExtras$$Lambda$65() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        CPFSPurchaseExtras._lambda$subscriptionsPurchaseDidComplete$64((Observable) obj);
    }
}
