/*
 * Stateless RxJava error Consumer forwarding each Throwable to _lambda$new$60; lambdaFactory$
 * always returns the single instance created when the class is initialized.
 */
package com.obrinex.sadpurchase;

import io.reactivex.functions.Consumer;

final class GoogleHelper$$Lambda$4 implements Consumer {
    private static final GoogleHelper$$Lambda$4 instance = new GoogleHelper$$Lambda$4();

    private GoogleHelper$$Lambda$4() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        GoogleHelper._lambda$new$60((Throwable) obj);
    }
}
