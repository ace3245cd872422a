/*
 * Shared, stateless RxJava Function that casts each incoming value to a BillingResult and returns
 * whatever GoogleHelper.checkBillingResult gives back for it.
 */
package com.obrinex.sadpurchase;

import com.android.billingclient.api.BillingResult;

import io.reactivex.functions.Function;

final class CheckBillingResult implements Function {
    /**
     * Created eagerly; create hands every caller this same object because nothing is captured.
     */
    private static final CheckBillingResult instance = new CheckBillingResult();

    public static Function create() {
        return instance;
    }

    private CheckBillingResult() {
    }

    @Override
    public Object apply(final Object resp) throws Exception {
        return GoogleHelper.checkBillingResult((BillingResult) resp);
    }
}
