/*
 * Stateless RxJava Consumer that forwards each item, cast to List, to the static _lambda$new$74;
 * lambdaFactory$ always returns the same single instance.
 */
package com.obrinex.sadpurchase;

import io.reactivex.functions.Consumer;

import java.util.List;

final class GoogleHelper$$Lambda$15 implements Consumer {
    private static final GoogleHelper$$Lambda$15 instance = new GoogleHelper$$Lambda$15();

    private GoogleHelper$$Lambda$15() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        GoogleHelper._lambda$new$74((List) obj);
    }
}
