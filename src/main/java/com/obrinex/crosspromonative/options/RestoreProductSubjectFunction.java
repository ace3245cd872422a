/*
 * Binds a NativePurchaseExtras instance into an RxJava Function whose input is a PublishSubject.
 * The subject and the instance are passed to a static NativePurchaseExtras method, and its return
 * value becomes the result.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

final class RestoreProductSubjectFunction implements Function {
    private final NativePurchaseExtras extras;

    private RestoreProductSubjectFunction(NativePurchaseExtras extras) {
        this.extras = extras;
    }

    public static Function create(NativePurchaseExtras extras) {
        return new RestoreProductSubjectFunction(extras);
    }

    @Override
    public Object apply(Object value) throws Exception {
        // Input of any other type makes this cast throw ClassCastException.
        return NativePurchaseExtras._lambda$restoreProduct$217(this.extras, (PublishSubject) value);
    }
}
