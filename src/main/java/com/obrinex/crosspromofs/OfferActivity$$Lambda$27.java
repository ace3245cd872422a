/*
 * An RxJava Consumer that passes each String item, with the OfferActivity fixed at creation, to
 * the static OfferActivity._lambda$onCreate$34.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Consumer;

final class OfferActivity$$Lambda$27 implements Consumer {
    private final OfferActivity arg$1;

    private OfferActivity$$Lambda$27(OfferActivity offerActivity) {
        this.arg$1 = offerActivity;
    }

    /**
     * A new wrapper tied to the given activity is built per call.
     */
    public static Consumer lambdaFactory$(OfferActivity offerActivity) {
        return new OfferActivity$$Lambda$27(offerActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        OfferActivity._lambda$onCreate$34(this.arg$1, (String) obj);
    }
}
