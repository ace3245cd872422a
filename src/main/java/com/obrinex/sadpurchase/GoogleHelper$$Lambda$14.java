/*
 * RxJava Consumer carrying one GoogleHelper; accept casts each emitted item to List and passes the
 * helper and the list to _lambda$new$73, which does the actual work.
 */
package com.obrinex.sadpurchase;

import io.reactivex.functions.Consumer;

import java.util.List;

final class GoogleHelper$$Lambda$14 implements Consumer {
    private final GoogleHelper arg$1;

    private GoogleHelper$$Lambda$14(GoogleHelper googleHelper) {
        this.arg$1 = googleHelper;
    }

    public static Consumer lambdaFactory$(GoogleHelper googleHelper) {
        return new GoogleHelper$$Lambda$14(googleHelper);
    }

    @Override
    public void accept(Object obj) throws Exception {
        GoogleHelper._lambda$new$73(this.arg$1, (List) obj);
    }
}
