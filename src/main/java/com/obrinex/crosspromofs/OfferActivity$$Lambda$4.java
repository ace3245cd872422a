/*
 * An RxJava Function that maps each String item, together with the captured OfferActivity, through
 * the static OfferActivity._lambda$onCreate$7.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Function;

final class OfferActivity$$Lambda$4 implements Function {
    private final OfferActivity arg$1;

    private OfferActivity$$Lambda$4(OfferActivity offerActivity) {
        this.arg$1 = offerActivity;
    }

    /**
     * A new wrapper bound to the given activity is made per call.
     */
    public static Function lambdaFactory$(OfferActivity offerActivity) {
        return new OfferActivity$$Lambda$4(offerActivity);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return OfferActivity._lambda$onCreate$7(this.arg$1, (String) obj);
    }
}
