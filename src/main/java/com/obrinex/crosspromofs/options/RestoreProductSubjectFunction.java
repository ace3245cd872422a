/*
 * RxJava Function that takes a PublishSubject and returns what
 * CPFSPurchaseExtras._lambda$restoreProduct$8 makes of it, using the CPFSPurchaseExtras bound at
 * create.
 */
package com.obrinex.crosspromofs.options;

import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

final class RestoreProductSubjectFunction implements Function {
    private final CPFSPurchaseExtras extras;

    private RestoreProductSubjectFunction(CPFSPurchaseExtras extras) {
        this.extras = extras;
    }
    public static Function create(CPFSPurchaseExtras extras) {
        return new RestoreProductSubjectFunction(extras);
    }
    @Override
    public Object apply(Object arg0) throws Exception {
        // Any argument that is not a PublishSubject fails the cast with ClassCastException.
        return CPFSPurchaseExtras._lambda$restoreProduct$8(extras, (PublishSubject) arg0);
    }
}
