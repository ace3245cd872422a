/*
 * Adapts an RxJava Function to the static OfferActivity._lambda$new$3, passing the OfferActivity
 * captured at creation along with each Integer item.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Function;

final class OfferActivity$$Lambda$1 implements Function {
    private final OfferActivity arg$1;

    /**
     * The constructor is private, so instances come only from lambdaFactory$.
     */
    private OfferActivity$$Lambda$1(OfferActivity offerActivity) {
        this.arg$1 = offerActivity;
    }

    public static Function lambdaFactory$(OfferActivity offerActivity) {
        return new OfferActivity$$Lambda$1(offerActivity);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // An item that is not an Integer fails this cast with ClassCastException.
        return OfferActivity._lambda$new$3(this.arg$1, (Integer) obj);
    }
}
