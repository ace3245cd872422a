/*
 * RxJava Function that maps a BillingResult to whatever GoogleHelper.handleSetupResult returns for
 * the captured helper, so that static logic can sit inside an operator chain.
 */
package com.obrinex.sadpurchase;

import com.android.billingclient.api.BillingResult;

import io.reactivex.functions.Function;

final class HandleSetupResult implements Function {
    final private GoogleHelper helper;

    private HandleSetupResult(final GoogleHelper helper) {
        this.helper = helper;
    }

    public static Function create(final GoogleHelper helper) {
        return new HandleSetupResult(helper);
    }

    @Override
    public Object apply(final Object o) throws Exception {
        // Input that is not a BillingResult throws ClassCastException here.
        return GoogleHelper.handleSetupResult(helper, (BillingResult) o);
    }
}
