/*
 * An RxJava Consumer that hands each String item, together with the captured OfferActivity, to the
 * static OfferActivity._lambda$onCreate$4.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Consumer;

final class OfferActivity$$Lambda$2 implements Consumer {
    private final OfferActivity arg$1;

    private OfferActivity$$Lambda$2(OfferActivity offerActivity) {
        this.arg$1 = offerActivity;
    }

    /**
     * Each call builds a fresh wrapper tied to the given activity.
     */
    public static Consumer lambdaFactory$(OfferActivity offerActivity) {
        return new OfferActivity$$Lambda$2(offerActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        OfferActivity._lambda$onCreate$4(this.arg$1, (String) obj);
    }
}
