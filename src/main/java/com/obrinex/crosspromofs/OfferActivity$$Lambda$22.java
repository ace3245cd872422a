/*
 * An RxJava Function that calls the static OfferActivity._lambda$onCreate$29 with the captured
 * OfferActivity and each Map item, and returns what it yields.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Function;

import java.util.Map;

final class OfferActivity$$Lambda$22 implements Function {
    private final OfferActivity arg$1;

    private OfferActivity$$Lambda$22(OfferActivity offerActivity) {
        this.arg$1 = offerActivity;
    }

    public static Function lambdaFactory$(OfferActivity offerActivity) {
        return new OfferActivity$$Lambda$22(offerActivity);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // An item that is not a Map fails the cast with ClassCastException.
        return OfferActivity._lambda$onCreate$29(this.arg$1, (Map) obj);
    }
}
