/*
 * An RxJava Consumer that hands each Activity item, along with the captured OfferActivity, to the
 * static OfferActivity._lambda$onCreate$48.
 */
package com.obrinex.crosspromofs;

import android.app.Activity;

import io.reactivex.functions.Consumer;

final class OfferActivity$$Lambda$40 implements Consumer {
    private final OfferActivity arg$1;

    private OfferActivity$$Lambda$40(OfferActivity offerActivity) {
        this.arg$1 = offerActivity;
    }

    public static Consumer lambdaFactory$(OfferActivity offerActivity) {
        return new OfferActivity$$Lambda$40(offerActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // An item that is not an Activity fails the cast with ClassCastException.
        OfferActivity._lambda$onCreate$48(this.arg$1, (Activity) obj);
    }
}
