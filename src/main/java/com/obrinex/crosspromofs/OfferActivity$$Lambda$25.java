/*
 * An RxJava Consumer that forwards each String item, plus the captured OfferActivity, to the
 * static OfferActivity._lambda$onCreate$32.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Consumer;

final class OfferActivity$$Lambda$25 implements Consumer {
    private final OfferActivity arg$1;

    private OfferActivity$$Lambda$25(OfferActivity offerActivity) {
        this.arg$1 = offerActivity;
    }

    /**
     * Builds a new wrapper tied to the given activity on every call.
     */
    public static Consumer lambdaFactory$(OfferActivity offerActivity) {
        return new OfferActivity$$Lambda$25(offerActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        OfferActivity._lambda$onCreate$32(this.arg$1, (String) obj);
    }
}
