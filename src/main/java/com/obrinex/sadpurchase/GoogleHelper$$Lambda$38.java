/*
 * Stateless RxJava Consumer that casts each item to List and forwards it to the static
 * _lambda$restore$114; lambdaFactory$ returns the same instance on every call.
 */
package com.obrinex.sadpurchase;

import io.reactivex.functions.Consumer;

import java.util.List;

final class GoogleHelper$$Lambda$38 implements Consumer {
    private static final GoogleHelper$$Lambda$38 instance = new GoogleHelper$$Lambda$38();

    private GoogleHelper$$Lambda$38() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        GoogleHelper._lambda$restore$114((List) obj);
    }
}
