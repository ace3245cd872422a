/*
 * Adapts an RxJava Function to CPFSPurchaseExtras._lambda$updatePurchaseProduct$20, passing the
 * captured extras and the input cast to BehaviorSubject, and returns that method's result as is.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;

final class UpdatePurchaseProductSubjectFunction implements Function {
    private final CPFSPurchaseExtras extras;

    private UpdatePurchaseProductSubjectFunction(CPFSPurchaseExtras extras) {
        this.extras = extras;
    }

    /**
     * Each call builds a new adapter tied to the given extras.
     */
    public static Function create(CPFSPurchaseExtras extras) {
        return new UpdatePurchaseProductSubjectFunction(extras);
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPFSPurchaseExtras._lambda$updatePurchaseProduct$20(this.extras, (BehaviorSubject) o);
    }
}
