/*
 * A stateless RxJava Consumer that passes each String item to the static
 * OfferActivity._lambda$onCreate$5 and returns nothing.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Consumer;

final class OfferActivity$$Lambda$3 implements Consumer {
    private static final OfferActivity$$Lambda$3 instance = new OfferActivity$$Lambda$3();

    private OfferActivity$$Lambda$3() {
    }

    /**
     * With no captured state, the single instance is reused.
     */
    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        OfferActivity._lambda$onCreate$5((String) obj);
    }
}
