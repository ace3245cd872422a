/*
 * RxJava Function bound to a GoogleHelper; apply casts each item to BillingResult and returns what
 * _lambda$restore$111 computes from the helper and that result, whatever its type.
 */
package com.obrinex.sadpurchase;

import com.android.billingclient.api.BillingResult;

import io.reactivex.functions.Function;

final class GoogleHelper$$Lambda$35 implements Function {
    private final GoogleHelper arg$1;

    private GoogleHelper$$Lambda$35(GoogleHelper googleHelper) {
        this.arg$1 = googleHelper;
    }

    public static Function lambdaFactory$(GoogleHelper googleHelper) {
        return new GoogleHelper$$Lambda$35(googleHelper);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return GoogleHelper._lambda$restore$111(this.arg$1, (BillingResult) obj);
    }
}
