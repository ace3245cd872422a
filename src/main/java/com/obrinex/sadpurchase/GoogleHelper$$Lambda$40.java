/*
 * RxJava Function bound to one GoogleHelper; apply casts each item to BillingResult and returns
 * whatever _lambda$updatePurchaseStatus$116 produces from the helper and that result, with a new
 * adapter per factory call.
 */
package com.obrinex.sadpurchase;

import com.android.billingclient.api.BillingResult;

import io.reactivex.functions.Function;

final class GoogleHelper$$Lambda$40 implements Function {
    private final GoogleHelper arg$1;

    private GoogleHelper$$Lambda$40(GoogleHelper googleHelper) {
        this.arg$1 = googleHelper;
    }

    public static Function lambdaFactory$(GoogleHelper googleHelper) {
        return new GoogleHelper$$Lambda$40(googleHelper);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return GoogleHelper._lambda$updatePurchaseStatus$116(this.arg$1, (BillingResult) obj);
    }
}
