/*
 * A stateless RxJava Function that hands each JSONObject item to the static
 * OfferActivity._lambda$onCreate$17 and returns its result downstream.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Function;

import org.json.JSONObject;

final class OfferActivity$$Lambda$10 implements Function {
    private static final OfferActivity$$Lambda$10 instance = new OfferActivity$$Lambda$10();

    private OfferActivity$$Lambda$10() {
    }

    /**
     * Nothing is captured, so every caller gets the same shared instance.
     */
    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return OfferActivity._lambda$onCreate$17((JSONObject) obj);
    }
}
