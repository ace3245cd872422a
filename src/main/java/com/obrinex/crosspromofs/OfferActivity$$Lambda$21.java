/*
 * An RxJava Consumer that forwards each String item, with the captured OfferActivity, to the
 * static OfferActivity._lambda$onCreate$28.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Consumer;

final class OfferActivity$$Lambda$21 implements Consumer {
    private final OfferActivity arg$1;

    private OfferActivity$$Lambda$21(OfferActivity offerActivity) {
        this.arg$1 = offerActivity;
    }

    /**
     * Each call makes a new wrapper bound to the given activity.
     */
    public static Consumer lambdaFactory$(OfferActivity offerActivity) {
        return new OfferActivity$$Lambda$21(offerActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        OfferActivity._lambda$onCreate$28(this.arg$1, (String) obj);
    }
}
