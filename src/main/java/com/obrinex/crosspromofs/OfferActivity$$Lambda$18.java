/*
 * An RxJava Function that calls the static OfferActivity._lambda$onCreate$25 with the captured
 * OfferActivity and each Map item, and returns its result.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Function;

import java.util.Map;

final class OfferActivity$$Lambda$18 implements Function {
    private final OfferActivity arg$1;

    private OfferActivity$$Lambda$18(OfferActivity offerActivity) {
        this.arg$1 = offerActivity;
    }

    public static Function lambdaFactory$(OfferActivity offerActivity) {
        return new OfferActivity$$Lambda$18(offerActivity);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // An item that is not a Map fails this cast with ClassCastException.
        return OfferActivity._lambda$onCreate$25(this.arg$1, (Map) obj);
    }
}
