/*
 * A stateless RxJava Function that passes each JSONObject item to the static
 * OfferActivity._lambda$onCreate$27 and returns its result.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Function;

import org.json.JSONObject;

final class OfferActivity$$Lambda$20 implements Function {
    private static final OfferActivity$$Lambda$20 instance = new OfferActivity$$Lambda$20();

    private OfferActivity$$Lambda$20() {
    }

    /**
     * Nothing is captured, so the same shared instance is returned.
     */
    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return OfferActivity._lambda$onCreate$27((JSONObject) obj);
    }
}
