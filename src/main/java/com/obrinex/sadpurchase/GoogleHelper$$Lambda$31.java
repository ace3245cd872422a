/*
 * Stateless RxJava error Consumer: each Throwable given to accept goes to _lambda$launchInapp$97,
 * and lambdaFactory$ always returns the same instance.
 */
package com.obrinex.sadpurchase;

import io.reactivex.functions.Consumer;

final class GoogleHelper$$Lambda$31 implements Consumer {
    private static final GoogleHelper$$Lambda$31 instance = new GoogleHelper$$Lambda$31();

    private GoogleHelper$$Lambda$31() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        GoogleHelper._lambda$launchInapp$97((Throwable) obj);
    }
}
