/*
 * An RxJava Consumer that passes each Activity item, with the OfferActivity fixed at creation, to
 * the static OfferActivity._lambda$onCreate$47.
 */
package com.obrinex.crosspromofs;

import android.app.Activity;

import io.reactivex.functions.Consumer;

final class OfferActivity$$Lambda$39 implements Consumer {
    private final OfferActivity arg$1;

    private OfferActivity$$Lambda$39(OfferActivity offerActivity) {
        this.arg$1 = offerActivity;
    }

    /**
     * Each call builds a new wrapper bound to the given OfferActivity.
     */
    public static Consumer lambdaFactory$(OfferActivity offerActivity) {
        return new OfferActivity$$Lambda$39(offerActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        OfferActivity._lambda$onCreate$47(this.arg$1, (Activity) obj);
    }
}
