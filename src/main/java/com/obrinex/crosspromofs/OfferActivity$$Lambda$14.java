/*
 * An RxJava Function that passes each Map item, together with the captured OfferActivity, to the
 * static OfferActivity._lambda$onCreate$21 and returns its result.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Function;

import java.util.Map;

final class OfferActivity$$Lambda$14 implements Function {
    private final OfferActivity arg$1;

    private OfferActivity$$Lambda$14(OfferActivity offerActivity) {
        this.arg$1 = offerActivity;
    }

    public static Function lambdaFactory$(OfferActivity offerActivity) {
        return new OfferActivity$$Lambda$14(offerActivity);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // An item that is not a Map fails the cast with ClassCastException.
        return OfferActivity._lambda$onCreate$21(this.arg$1, (Map) obj);
    }
}
