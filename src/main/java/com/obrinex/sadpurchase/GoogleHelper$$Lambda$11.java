/*
 * RxJava Consumer bound to one GoogleHelper; each accept call casts the item to BillingResult and
 * forwards it, with that helper, to _lambda$new$68.
 */
package com.obrinex.sadpurchase;

import com.android.billingclient.api.BillingResult;

import io.reactivex.functions.Consumer;

final class GoogleHelper$$Lambda$11 implements Consumer {
    private final GoogleHelper arg$1;

    private GoogleHelper$$Lambda$11(GoogleHelper googleHelper) {
        this.arg$1 = googleHelper;
    }

    public static Consumer lambdaFactory$(GoogleHelper googleHelper) {
        return new GoogleHelper$$Lambda$11(googleHelper);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // An item that is not a BillingResult throws ClassCastException here, before the helper
        // code runs.
        GoogleHelper._lambda$new$68(this.arg$1, (BillingResult) obj);
    }
}
