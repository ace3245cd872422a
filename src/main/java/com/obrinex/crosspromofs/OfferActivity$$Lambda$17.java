/*
 * An RxJava Consumer that forwards each String item, plus the OfferActivity captured at creation,
 * to the static OfferActivity._lambda$onCreate$24.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Consumer;

final class OfferActivity$$Lambda$17 implements Consumer {
    private final OfferActivity arg$1;

    private OfferActivity$$Lambda$17(OfferActivity offerActivity) {
        this.arg$1 = offerActivity;
    }

    /**
     * Each call creates a new wrapper tied to the given activity.
     */
    public static Consumer lambdaFactory$(OfferActivity offerActivity) {
        return new OfferActivity$$Lambda$17(offerActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        OfferActivity._lambda$onCreate$24(this.arg$1, (String) obj);
    }
}
