/*
 * RxJava Function that turns a PublishSubject into the value from
 * NativePurchaseExtras._lambda$updatePurchaseStatus$211, handing over the NativePurchaseExtras
 * instance bound through create.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

final class UpdatePurchaseStatusSubjectFunction implements Function {
    private final NativePurchaseExtras extras;

    private UpdatePurchaseStatusSubjectFunction(NativePurchaseExtras extras) {
        this.extras = extras;
    }

    /**
     * Each call builds a new instance tied to the given extras object.
     */
    public static Function create(NativePurchaseExtras extras) {
        return new UpdatePurchaseStatusSubjectFunction(extras);
    }

    @Override
    public Object apply(Object subject) throws Exception {
        // Non-PublishSubject input fails the cast with ClassCastException.
        return NativePurchaseExtras._lambda$updatePurchaseStatus$211(this.extras, (PublishSubject) subject);
    }
}
