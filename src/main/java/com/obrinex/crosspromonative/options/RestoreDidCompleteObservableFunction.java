/*
 * RxJava Function that turns an Observable into the value from
 * NativePurchaseExtras._lambda$restoreDidCompete$235, handing over the NativePurchaseExtras
 * instance bound through create.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class RestoreDidCompleteObservableFunction implements Function {
    private final NativePurchaseExtras extras;

    private RestoreDidCompleteObservableFunction(NativePurchaseExtras extras) {
        this.extras = extras;
    }

    /**
     * Each call builds a new instance, so functions made for different extras objects stay
     * separate.
     */
    public static Function create(NativePurchaseExtras extras) {
        return new RestoreDidCompleteObservableFunction(extras);
    }

    @Override
    public Object apply(Object observable) throws Exception {
        // Non-Observable input fails the cast with ClassCastException.
        return NativePurchaseExtras._lambda$restoreDidCompete$235(this.extras, (Observable) observable);
    }
}
