/*
 * RxJava Function bound to a GoogleHelper: apply casts the item to BillingResult and returns,
 * unchanged, whatever _lambda$new$72 produces, so the downstream type is decided there.
 */
package com.obrinex.sadpurchase;

import com.android.billingclient.api.BillingResult;

import io.reactivex.functions.Function;

final class GoogleHelper$$Lambda$13 implements Function {
    private final GoogleHelper arg$1;

    private GoogleHelper$$Lambda$13(GoogleHelper googleHelper) {
        this.arg$1 = googleHelper;
    }

    public static Function lambdaFactory$(GoogleHelper googleHelper) {
        return new GoogleHelper$$Lambda$13(googleHelper);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return GoogleHelper._lambda$new$72(this.arg$1, (BillingResult) obj);
    }
}
