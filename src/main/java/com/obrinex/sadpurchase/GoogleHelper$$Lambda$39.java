/*
 * Stateless RxJava error Consumer: each Throwable passed to accept is cast and sent to
 * _lambda$restore$115, and lambdaFactory$ reuses one shared instance.
 */
package com.obrinex.sadpurchase;

import io.reactivex.functions.Consumer;

final class GoogleHelper$$Lambda$39 implements Consumer {
    private static final GoogleHelper$$Lambda$39 instance = new GoogleHelper$$Lambda$39();

    private GoogleHelper$$Lambda$39() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        GoogleHelper._lambda$restore$115((Throwable) obj);
    }
}
