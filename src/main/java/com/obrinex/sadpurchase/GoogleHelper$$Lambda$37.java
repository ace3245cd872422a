/*
 * Stateless RxJava error Consumer: accept casts the Throwable and forwards it to
 * _lambda$restore$113, with lambdaFactory$ handing out one shared instance.
 */
package com.obrinex.sadpurchase;

import io.reactivex.functions.Consumer;

final class GoogleHelper$$Lambda$37 implements Consumer {
    private static final GoogleHelper$$Lambda$37 instance = new GoogleHelper$$Lambda$37();

    private GoogleHelper$$Lambda$37() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        GoogleHelper._lambda$restore$113((Throwable) obj);
    }
}
