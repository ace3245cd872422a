/*
 * RxJava Function that turns a PublishSubject into the value from
 * NativePurchaseExtras._lambda$purchaseProduct$223, handing over the NativePurchaseExtras instance
 * bound through create.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

final class PurchaseProductSubjectFunction implements Function {
    private final NativePurchaseExtras extras;

    private PurchaseProductSubjectFunction(NativePurchaseExtras extras) {
        this.extras = extras;
    }

    /**
     * A new instance per call keeps each bound extras object paired with its own function.
     */
    public static Function create(NativePurchaseExtras extras) {
        return new PurchaseProductSubjectFunction(extras);
    }

    @Override
    public Object apply(Object subject) throws Exception {
        // Non-PublishSubject input fails the cast with ClassCastException.
        return NativePurchaseExtras._lambda$purchaseProduct$223(this.extras, (PublishSubject) subject);
    }
}
