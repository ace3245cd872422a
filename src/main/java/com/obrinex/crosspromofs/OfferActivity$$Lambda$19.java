/*
 * An RxJava Function that maps each Map item, together with the OfferActivity fixed at creation,
 * through the static OfferActivity._lambda$onCreate$26.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Function;

import java.util.Map;

final class OfferActivity$$Lambda$19 implements Function {
    private final OfferActivity arg$1;

    private OfferActivity$$Lambda$19(OfferActivity offerActivity) {
        this.arg$1 = offerActivity;
    }

    /**
     * A new wrapper bound to the given activity is made per call.
     */
    public static Function lambdaFactory$(OfferActivity offerActivity) {
        return new OfferActivity$$Lambda$19(offerActivity);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return OfferActivity._lambda$onCreate$26(this.arg$1, (Map) obj);
    }
}
