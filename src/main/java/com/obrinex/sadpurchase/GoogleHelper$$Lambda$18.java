/*
 * RxJava Consumer bound to a GoogleHelper that receives PurchaseStatus items; accept casts each
 * one and calls _lambda$onPurchasesUpdated$77 with the helper, so an item of another type throws
 * ClassCastException first.
 */
package com.obrinex.sadpurchase;

import com.obrinex.sadpurchase.structs.PurchaseStatus;

import io.reactivex.functions.Consumer;

final class GoogleHelper$$Lambda$18 implements Consumer {
    private final GoogleHelper arg$1;

    private GoogleHelper$$Lambda$18(GoogleHelper googleHelper) {
        this.arg$1 = googleHelper;
    }

    public static Consumer lambdaFactory$(GoogleHelper googleHelper) {
        return new GoogleHelper$$Lambda$18(googleHelper);
    }

    @Override
    public void accept(Object obj) throws Exception {
        GoogleHelper._lambda$onPurchasesUpdated$77(this.arg$1, (PurchaseStatus) obj);
    }
}
