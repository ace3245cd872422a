/*
 * An RxJava Function that turns each Map item into the return value of the static
 * OfferActivity._lambda$onCreate$22, called with the captured activity.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Function;

import java.util.Map;

final class OfferActivity$$Lambda$15 implements Function {
    private final OfferActivity arg$1;

    private OfferActivity$$Lambda$15(OfferActivity offerActivity) {
        this.arg$1 = offerActivity;
    }

    /**
     * Builds a new wrapper bound to the given activity on each call.
     */
    public static Function lambdaFactory$(OfferActivity offerActivity) {
        return new OfferActivity$$Lambda$15(offerActivity);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return OfferActivity._lambda$onCreate$22(this.arg$1, (Map) obj);
    }
}
