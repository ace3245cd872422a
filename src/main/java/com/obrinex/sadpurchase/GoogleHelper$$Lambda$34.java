/*
 * Stateless RxJava error Consumer: accept casts the Throwable and passes it to
 * _lambda$launchInapp$110; lambdaFactory$ always returns the same single instance.
 */
package com.obrinex.sadpurchase;

import io.reactivex.functions.Consumer;

final class GoogleHelper$$Lambda$34 implements Consumer {
    private static final GoogleHelper$$Lambda$34 instance = new GoogleHelper$$Lambda$34();

    private GoogleHelper$$Lambda$34() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        GoogleHelper._lambda$launchInapp$110((Throwable) obj);
    }
}
