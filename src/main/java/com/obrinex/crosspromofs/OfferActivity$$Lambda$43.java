/*
 * A stateless RxJava Consumer that passes each Activity item to the static
 * OfferActivity._lambda$onCreate$51 and returns nothing.
 */
package com.obrinex.crosspromofs;

import android.app.Activity;

import io.reactivex.functions.Consumer;

final class OfferActivity$$Lambda$43 implements Consumer {
    private static final OfferActivity$$Lambda$43 instance = new OfferActivity$$Lambda$43();

    private OfferActivity$$Lambda$43() {
    }

    /**
     * With nothing captured, one shared instance serves every caller.
     */
    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        OfferActivity._lambda$onCreate$51((Activity) obj);
    }
}
