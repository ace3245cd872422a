/*
 * RxJava Function that receives an android.util.Pair and returns the result of
 * GoogleHelper.processPair for the GoogleHelper held by this instance.
 */
package com.obrinex.sadpurchase;

import android.util.Pair;

import io.reactivex.functions.Function;

final class ProcessPair implements Function {
    private final GoogleHelper helper;

    private ProcessPair(final GoogleHelper helper) {
        this.helper = helper;
    }

    public static Function create(final GoogleHelper helper) {
        return new ProcessPair(helper);
    }

    @Override
    public Object apply(final Object pair) throws Exception {
        // Raw Pair: only the outer type is checked here, not the element types.
        return GoogleHelper.processPair(helper, (Pair) pair);
    }
}
