/*
 * Stateless RxJava Consumer for Throwables: each error handed to accept is cast and forwarded to
 * _lambda$new$75, and lambdaFactory$ reuses one shared instance.
 */
package com.obrinex.sadpurchase;

import io.reactivex.functions.Consumer;

final class GoogleHelper$$Lambda$16 implements Consumer {
    private static final GoogleHelper$$Lambda$16 instance = new GoogleHelper$$Lambda$16();

    private GoogleHelper$$Lambda$16() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        GoogleHelper._lambda$new$75((Throwable) obj);
    }
}
