/*
 * Consumer that pairs each received product map with a GoogleHelper instance and a BillingResult
 * fixed at creation, then forwards all three to the static GoogleHelper.handleProductMap.
 */
package com.obrinex.sadpurchase;

import com.android.billingclient.api.BillingResult;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

final class HandleProductMap implements Consumer {
    private final GoogleHelper helper;
    /**
     * Captured once in create, so every map this consumer receives is handled against the same
     * billing result.
     */
    private final BillingResult billingResult;

    private HandleProductMap(final GoogleHelper helper, final BillingResult billingResult) {
        this.helper = helper;
        this.billingResult = billingResult;
    }

    public static Consumer create(final GoogleHelper helper, final BillingResult billingResult) {
        return new HandleProductMap(helper, billingResult);
    }

    @Override
    public void accept(final Object productMap) throws Exception {
        // Cast to a raw HashMap; a value of any other type fails with ClassCastException.
        GoogleHelper.handleProductMap(helper, billingResult, (HashMap) productMap);
    }
}
