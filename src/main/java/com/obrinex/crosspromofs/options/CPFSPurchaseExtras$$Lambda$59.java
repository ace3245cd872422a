/*
 * Hands each consumed Observable to the static _lambda$subscriptionRestoreDidComplete$58 as a
 * stateless RxJava Consumer.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

final class CPFSPurchaseExtras$$Lambda$59 implements Consumer {
    /**
     * A single shared adapter is enough because it captures nothing.
     */
    private static final CPFSPurchaseExtras$$Lambda$59 instance = new CPFSPurchaseExtras$$Lambda$59();

    private CPFSPurchaseExtras$$Lambda$59() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        CPFSPurchaseExtras._lambda$subscriptionRestoreDidComplete$58((Observable) obj);
    }
}
