/*
 * RxJava Consumer holding one GoogleHelper, fixed at construction through lambdaFactory$; accept
 * casts each item to BillingResult and calls _lambda$new$69 with the helper and that result.
 */
package com.obrinex.sadpurchase;

import com.android.billingclient.api.BillingResult;

import io.reactivex.functions.Consumer;

final class GoogleHelper$$Lambda$12 implements Consumer {
    private final GoogleHelper arg$1;

    private GoogleHelper$$Lambda$12(GoogleHelper googleHelper) {
        this.arg$1 = googleHelper;
    }

    public static Consumer lambdaFactory$(GoogleHelper googleHelper) {
        return new GoogleHelper$$Lambda$12(googleHelper);
    }

    @Override
    public void accept(Object obj) throws Exception {
        GoogleHelper._lambda$new$69(this.arg$1, (BillingResult) obj);
    }
}
