/*
 * Adapts an RxJava Function to CPFSPurchaseExtras._lambda$purchaseProduct$14, passing the captured
 * extras and the input cast to PublishSubject, and returns that method's result unchanged.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

final class PurchaseProductSubjectFunction implements Function {
    private final CPFSPurchaseExtras extras;

    private PurchaseProductSubjectFunction(CPFSPurchaseExtras extras) {
        this.extras = extras;
    }

    /**
     * Each call yields a new adapter bound to the given extras.
     */
    public static Function create(CPFSPurchaseExtras extras) {
        return new PurchaseProductSubjectFunction(extras);
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPFSPurchaseExtras._lambda$purchaseProduct$14(this.extras, (PublishSubject) o);
    }
}
