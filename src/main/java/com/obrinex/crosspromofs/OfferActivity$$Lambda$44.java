/*
 * A stateless RxJava Consumer that forwards each Activity item to the static
 * OfferActivity._lambda$onCreate$52 and returns nothing.
 */
package com.obrinex.crosspromofs;

import android.app.Activity;

import io.reactivex.functions.Consumer;

final class OfferActivity$$Lambda$44 implements Consumer {
    private static final OfferActivity$$Lambda$44 instance = new OfferActivity$$Lambda$44();

    private OfferActivity$$Lambda$44() {
    }

    /**
     * No state is held, so the single shared instance is returned.
     */
    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        OfferActivity._lambda$onCreate$52((Activity) obj);
    }
}
