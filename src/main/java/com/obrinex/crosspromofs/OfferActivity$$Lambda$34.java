/*
 * A stateless RxJava Consumer that forwards each String item to the static
 * OfferActivity._lambda$onCreate$42.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Consumer;

final class OfferActivity$$Lambda$34 implements Consumer {
    private static final OfferActivity$$Lambda$34 instance = new OfferActivity$$Lambda$34();

    private OfferActivity$$Lambda$34() {
    }

    /**
     * One shared instance is returned, since nothing is captured.
     */
    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        OfferActivity._lambda$onCreate$42((String) obj);
    }
}
