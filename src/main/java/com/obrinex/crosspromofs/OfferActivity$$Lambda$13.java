/*
 * An RxJava Consumer that passes each String item, together with the OfferActivity fixed at
 * creation, to the static OfferActivity._lambda$onCreate$20.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Consumer;

final class OfferActivity$$Lambda$13 implements Consumer {
    private final OfferActivity arg$1;

    private OfferActivity$$Lambda$13(OfferActivity offerActivity) {
        this.arg$1 = offerActivity;
    }

    /**
     * A fresh wrapper is made per call, bound to the given activity.
     */
    public static Consumer lambdaFactory$(OfferActivity offerActivity) {
        return new OfferActivity$$Lambda$13(offerActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        OfferActivity._lambda$onCreate$20(this.arg$1, (String) obj);
    }
}
