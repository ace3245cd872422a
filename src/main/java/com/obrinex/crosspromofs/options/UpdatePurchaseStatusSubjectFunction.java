/*
 * Adapts an RxJava Function to CPFSPurchaseExtras._lambda$updatePurchaseStatus$2, passing the
 * captured extras and the input cast to PublishSubject, and returns that method's result
 * unchanged.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

final class UpdatePurchaseStatusSubjectFunction implements Function {
    private final CPFSPurchaseExtras extras;

    private UpdatePurchaseStatusSubjectFunction(CPFSPurchaseExtras extras) {
        this.extras = extras;
    }

    /**
     * Each call makes a new adapter holding the given extras.
     */
    public static Function create(CPFSPurchaseExtras extras) {
        return new UpdatePurchaseStatusSubjectFunction(extras);
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPFSPurchaseExtras._lambda$updatePurchaseStatus$2(this.extras, (PublishSubject) o);
    }
}
