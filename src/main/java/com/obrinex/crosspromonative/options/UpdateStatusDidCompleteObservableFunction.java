/*
 * RxJava Function that turns an Observable into the value returned by
 * NativePurchaseExtras._lambda$updateStatusDidComplete$247, handing over the NativePurchaseExtras
 * instance bound through create.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class UpdateStatusDidCompleteObservableFunction implements Function {
    private final NativePurchaseExtras extras;

    private UpdateStatusDidCompleteObservableFunction(NativePurchaseExtras extras) {
        this.extras = extras;
    }

    /**
     * Each call builds a new instance, so functions made for different extras objects stay
     * separate.
     */
    public static Function create(NativePurchaseExtras extras) {
        return new UpdateStatusDidCompleteObservableFunction(extras);
    }

    @Override
    public Object apply(Object observable) throws Exception {
        // Non-Observable input fails the cast with ClassCastException.
        return NativePurchaseExtras._lambda$updateStatusDidComplete$247(this.extras, (Observable) observable);
    }
}
