/*
 * An RxJava Consumer that forwards each Activity item, together with the OfferActivity captured at
 * creation, to the static OfferActivity._lambda$onCreate$46.
 */
package com.obrinex.crosspromofs;

import android.app.Activity;

import io.reactivex.functions.Consumer;

final class OfferActivity$$Lambda$38 implements Consumer {
    private final OfferActivity arg$1;

    private OfferActivity$$Lambda$38(OfferActivity offerActivity) {
        this.arg$1 = offerActivity;
    }

    public static Consumer lambdaFactory$(OfferActivity offerActivity) {
        return new OfferActivity$$Lambda$38(offerActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // An item that is not an Activity fails this cast with ClassCastException.
        OfferActivity._lambda$onCreate$46(this.arg$1, (Activity) obj);
    }
}
