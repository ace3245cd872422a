/*
 * A stateless RxJava Consumer that hands each Throwable it receives to the static
 * OfferActivity._lambda$onCreate$39.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Consumer;

final class OfferActivity$$Lambda$31 implements Consumer {
    private static final OfferActivity$$Lambda$31 instance = new OfferActivity$$Lambda$31();

    private OfferActivity$$Lambda$31() {
    }

    /**
     * Nothing is captured, so one instance is shared.
     */
    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        OfferActivity._lambda$onCreate$39((Throwable) obj);
    }
}
