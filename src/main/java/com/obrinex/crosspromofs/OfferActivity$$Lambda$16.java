/*
 * A stateless RxJava Function that sends each JSONObject item through the static
 * OfferActivity._lambda$onCreate$23 and returns what it gives back.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Function;

import org.json.JSONObject;

final class OfferActivity$$Lambda$16 implements Function {
    private static final OfferActivity$$Lambda$16 instance = new OfferActivity$$Lambda$16();

    private OfferActivity$$Lambda$16() {
    }

    /**
     * With nothing captured, the single shared instance is always returned.
     */
    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return OfferActivity._lambda$onCreate$23((JSONObject) obj);
    }
}
