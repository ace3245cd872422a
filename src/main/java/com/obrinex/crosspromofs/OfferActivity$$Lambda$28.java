/*
 * An RxJava Consumer that forwards each String item, along with the captured OfferActivity, to the
 * static OfferActivity._lambda$onCreate$35.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Consumer;

final class OfferActivity$$Lambda$28 implements Consumer {
    private final OfferActivity arg$1;

    private OfferActivity$$Lambda$28(OfferActivity offerActivity) {
        this.arg$1 = offerActivity;
    }

    /**
     * Each call creates a new wrapper for the given activity.
     */
    public static Consumer lambdaFactory$(OfferActivity offerActivity) {
        return new OfferActivity$$Lambda$28(offerActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        OfferActivity._lambda$onCreate$35(this.arg$1, (String) obj);
    }
}
