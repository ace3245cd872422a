/*
 * RxJava Function that takes BillingFlowParams and returns the result of
 * GoogleHelper.launchBillingFlow for the helper captured at creation, so the launch runs as one
 * step of a stream.
 */
package com.obrinex.sadpurchase;

import com.android.billingclient.api.BillingFlowParams;

import io.reactivex.functions.Function;

final class LaunchBillingFlow implements Function {
    final private GoogleHelper helper;

    private LaunchBillingFlow(final GoogleHelper helper) {
        this.helper = helper;
    }

    public static Function create(final GoogleHelper helper) {
        return new LaunchBillingFlow(helper);
    }

    @Override
    public Object apply(final Object billingFlowParams) throws Exception {
        // A value that is not BillingFlowParams throws ClassCastException.
        return GoogleHelper.launchBillingFlow(helper, (BillingFlowParams) billingFlowParams);
    }
}
