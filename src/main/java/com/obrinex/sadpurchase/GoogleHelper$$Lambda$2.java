/*
 * RxJava Function bound to one GoogleHelper; apply casts each item to List and returns the value
 * _lambda$new$58 computes from the helper and that list.
 */
package com.obrinex.sadpurchase;

import io.reactivex.functions.Function;

import java.util.List;

final class GoogleHelper$$Lambda$2 implements Function {
    private final GoogleHelper arg$1;

    private GoogleHelper$$Lambda$2(GoogleHelper googleHelper) {
        this.arg$1 = googleHelper;
    }

    public static Function lambdaFactory$(GoogleHelper googleHelper) {
        return new GoogleHelper$$Lambda$2(googleHelper);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return GoogleHelper._lambda$new$58(this.arg$1, (List) obj);
    }
}
