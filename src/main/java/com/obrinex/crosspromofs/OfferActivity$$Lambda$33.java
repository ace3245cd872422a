/*
 * A stateless RxJava Consumer that passes each List item, untyped, to the static
 * OfferActivity._lambda$onCreate$41.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Consumer;

import java.util.List;

final class OfferActivity$$Lambda$33 implements Consumer {
    private static final OfferActivity$$Lambda$33 instance = new OfferActivity$$Lambda$33();

    private OfferActivity$$Lambda$33() {
    }

    /**
     * No state is held, so the same instance is always returned.
     */
    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        OfferActivity._lambda$onCreate$41((List) obj);
    }
}
