/*
 * Implements an RxJava Consumer that forwards each Observable it accepts to the static
 * _lambda$updateStatusDidComplete$40, keeping no instance state.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

final class CPFSPurchaseExtras$$Lambda$41 implements Consumer {
    /**
     * It holds no state, so one shared object serves every caller of lambdaFactory$.
     */
    private static final CPFSPurchaseExtras$$Lambda$41 instance = new CPFSPurchaseExtras$$Lambda$41();

    private CPFSPurchaseExtras$$Lambda$41() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        CPFSPurchaseExtras._lambda$updateStatusDidComplete$40((Observable) obj);
    }
}
