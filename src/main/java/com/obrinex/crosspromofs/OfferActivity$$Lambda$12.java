/*
 * A stateless RxJava Function that maps each JSONObject item through the static
 * OfferActivity._lambda$onCreate$19 and returns that result.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Function;

import org.json.JSONObject;

final class OfferActivity$$Lambda$12 implements Function {
    private static final OfferActivity$$Lambda$12 instance = new OfferActivity$$Lambda$12();

    private OfferActivity$$Lambda$12() {
    }

    /**
     * No state is held, so one shared instance serves all callers.
     */
    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return OfferActivity._lambda$onCreate$19((JSONObject) obj);
    }
}
