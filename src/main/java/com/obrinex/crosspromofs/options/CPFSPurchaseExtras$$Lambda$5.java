/*
 * Consumes PublishSubject values for RxJava by passing each one to the static
 * _lambda$updatePurchaseStatus$4, keeping no state of its own.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

final class CPFSPurchaseExtras$$Lambda$5 implements Consumer {
    private static final CPFSPurchaseExtras$$Lambda$5 instance = new CPFSPurchaseExtras$$Lambda$5();

    private CPFSPurchaseExtras$$Lambda$5() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        // Inputs that are not a PublishSubject fail here with ClassCastException.
        CPFSPurchaseExtras._lambda$updatePurchaseStatus$4((PublishSubject) obj);
    }
}
