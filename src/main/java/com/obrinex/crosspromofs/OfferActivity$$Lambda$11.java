/*
 * An RxJava Consumer that forwards each String item, together with the captured OfferActivity, to
 * the static OfferActivity._lambda$onCreate$18.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Consumer;

final class OfferActivity$$Lambda$11 implements Consumer {
    private final OfferActivity arg$1;

    private OfferActivity$$Lambda$11(OfferActivity offerActivity) {
        this.arg$1 = offerActivity;
    }

    /**
     * Each call builds a new wrapper bound to the given activity.
     */
    public static Consumer lambdaFactory$(OfferActivity offerActivity) {
        return new OfferActivity$$Lambda$11(offerActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        OfferActivity._lambda$onCreate$18(this.arg$1, (String) obj);
    }
}
