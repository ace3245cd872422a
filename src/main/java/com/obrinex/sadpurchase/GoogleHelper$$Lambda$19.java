/*
 * Stateless RxJava error Consumer: accept casts the Throwable and forwards it to
 * _lambda$onPurchasesUpdated$78; lambdaFactory$ always returns the single shared instance.
 */
package com.obrinex.sadpurchase;

import io.reactivex.functions.Consumer;

final class GoogleHelper$$Lambda$19 implements Consumer {
    private static final GoogleHelper$$Lambda$19 instance = new GoogleHelper$$Lambda$19();

    private GoogleHelper$$Lambda$19() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        GoogleHelper._lambda$onPurchasesUpdated$78((Throwable) obj);
    }
}
