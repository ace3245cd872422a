/*
 * Adapts the billing library's SkuDetailsResponseListener callback to GoogleHelper: it captures a
 * helper and a BehaviorSubject, and each onSkuDetailsResponse call forwards both, plus the
 * BillingResult and the list, to _lambda$querySkuDetails$88.
 */
package com.obrinex.sadpurchase;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsResponseListener;

import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

final class GoogleHelper$$Lambda$25 implements SkuDetailsResponseListener {
    private final GoogleHelper arg$1;
    private final BehaviorSubject arg$2;

    private GoogleHelper$$Lambda$25(GoogleHelper googleHelper, BehaviorSubject behaviorSubject) {
        this.arg$1 = googleHelper;
        this.arg$2 = behaviorSubject;
    }

    public static SkuDetailsResponseListener lambdaFactory$(GoogleHelper googleHelper, BehaviorSubject behaviorSubject) {
        return new GoogleHelper$$Lambda$25(googleHelper, behaviorSubject);
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List list) {
        // The raw list is passed through untouched, so a null list from the callback reaches the
        // helper as null.
        GoogleHelper._lambda$querySkuDetails$88(this.arg$1, this.arg$2, billingResult, list);
    }
}
