/*
 * Passes every Observable it consumes to the static _lambda$restoreFailedWithError$52, acting as a
 * stateless RxJava Consumer.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

final class CPFSPurchaseExtras$$Lambda$53 implements Consumer {
    /**
     * Nothing is captured, so a single instance is shared through lambdaFactory$.
     */
    private static final CPFSPurchaseExtras$$Lambda$53 instance = new CPFSPurchaseExtras$$Lambda$53();

    private CPFSPurchaseExtras$$Lambda$53() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        CPFSPurchaseExtras._lambda$restoreFailedWithError$52((Observable) obj);
    }
}
