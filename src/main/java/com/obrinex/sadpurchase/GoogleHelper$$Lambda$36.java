/*
 * RxJava Consumer bound to a GoogleHelper; accept casts each item to List and passes the helper
 * and the list to _lambda$restore$112, so a non-List item fails the cast.
 */
package com.obrinex.sadpurchase;

import io.reactivex.functions.Consumer;

import java.util.List;

final class GoogleHelper$$Lambda$36 implements Consumer {
    private final GoogleHelper arg$1;

    private GoogleHelper$$Lambda$36(GoogleHelper googleHelper) {
        this.arg$1 = googleHelper;
    }

    public static Consumer lambdaFactory$(GoogleHelper googleHelper) {
        return new GoogleHelper$$Lambda$36(googleHelper);
    }

    @Override
    public void accept(Object obj) throws Exception {
        GoogleHelper._lambda$restore$112(this.arg$1, (List) obj);
    }
}
