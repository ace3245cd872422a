/*
 * RxJava Function that turns a BehaviorSubject into the value from
 * NativePurchaseExtras._lambda$updatePurchaseProduct$229, handing over the NativePurchaseExtras
 * instance bound through create.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;

final class UpdatePurchaseProductSubjectFunction implements Function {
    private final NativePurchaseExtras extras;

    private UpdatePurchaseProductSubjectFunction(NativePurchaseExtras extras) {
        this.extras = extras;
    }

    /**
     * A new instance per call keeps each bound extras object paired with its own function.
     */
    public static Function create(NativePurchaseExtras extras) {
        return new UpdatePurchaseProductSubjectFunction(extras);
    }

    @Override
    public Object apply(Object subject) throws Exception {
        // Input that is not a BehaviorSubject fails the cast with ClassCastException.
        return NativePurchaseExtras._lambda$updatePurchaseProduct$229(this.extras, (BehaviorSubject) subject);
    }
}
