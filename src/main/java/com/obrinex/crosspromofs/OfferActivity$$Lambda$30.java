/*
 * A stateless RxJava Function that turns each JSONArray item into the result of the static
 * OfferActivity._lambda$onCreate$38.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Function;

import org.json.JSONArray;

final class OfferActivity$$Lambda$30 implements Function {
    private static final OfferActivity$$Lambda$30 instance = new OfferActivity$$Lambda$30();

    private OfferActivity$$Lambda$30() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // An item that is not a JSONArray fails the cast with ClassCastException.
        return OfferActivity._lambda$onCreate$38((JSONArray) obj);
    }
}
