/*
 * An RxJava Consumer that forwards each Activity item, plus the OfferActivity fixed at creation,
 * to the static OfferActivity._lambda$onCreate$49.
 */
package com.obrinex.crosspromofs;

import android.app.Activity;

import io.reactivex.functions.Consumer;

final class OfferActivity$$Lambda$41 implements Consumer {
    private final OfferActivity arg$1;

    private OfferActivity$$Lambda$41(OfferActivity offerActivity) {
        this.arg$1 = offerActivity;
    }

    /**
     * Each call creates a fresh wrapper tied to the given OfferActivity.
     */
    public static Consumer lambdaFactory$(OfferActivity offerActivity) {
        return new OfferActivity$$Lambda$41(offerActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        OfferActivity._lambda$onCreate$49(this.arg$1, (Activity) obj);
    }
}
