/*
 * An RxJava Function that maps each Map item, with the captured OfferActivity, through the static
 * OfferActivity._lambda$onCreate$31.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Function;

import java.util.Map;

final class OfferActivity$$Lambda$24 implements Function {
    private final OfferActivity arg$1;

    private OfferActivity$$Lambda$24(OfferActivity offerActivity) {
        this.arg$1 = offerActivity;
    }

    /**
     * Each call returns a new wrapper bound to the given activity.
     */
    public static Function lambdaFactory$(OfferActivity offerActivity) {
        return new OfferActivity$$Lambda$24(offerActivity);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return OfferActivity._lambda$onCreate$31(this.arg$1, (Map) obj);
    }
}
