/*
 * An RxJava Consumer that holds an OfferActivity and a Map fixed at creation, and passes both with
 * each Activity item to the static OfferActivity._lambda$onCreate$43.
 */
package com.obrinex.crosspromofs;

import android.app.Activity;

import io.reactivex.functions.Consumer;

import java.util.Map;

final class OfferActivity$$Lambda$35 implements Consumer {
    private final OfferActivity arg$1;
    /**
     * This Map reference is kept and reused for every item this consumer receives.
     */
    private final Map arg$2;

    private OfferActivity$$Lambda$35(OfferActivity offerActivity, Map map) {
        this.arg$1 = offerActivity;
        this.arg$2 = map;
    }

    /**
     * Each call builds a new wrapper around the given activity and map.
     */
    public static Consumer lambdaFactory$(OfferActivity offerActivity, Map map) {
        return new OfferActivity$$Lambda$35(offerActivity, map);
    }

    @Override
    public void accept(Object obj) throws Exception {
        OfferActivity._lambda$onCreate$43(this.arg$1, this.arg$2, (Activity) obj);
    }
}
