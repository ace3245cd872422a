/*
 * RxJava Consumer bound to a PurchaseManagerObserver, not a GoogleHelper, with a new instance for
 * each observer passed to lambdaFactory$; accept casts each item to List and calls _lambda$new$76
 * with both.
 */
package com.obrinex.sadpurchase;

import io.reactivex.functions.Consumer;

import java.util.List;

final class GoogleHelper$$Lambda$17 implements Consumer {
    private final PurchaseManagerObserver arg$1;

    private GoogleHelper$$Lambda$17(PurchaseManagerObserver purchaseManagerObserver) {
        this.arg$1 = purchaseManagerObserver;
    }

    public static Consumer lambdaFactory$(PurchaseManagerObserver purchaseManagerObserver) {
        return new GoogleHelper$$Lambda$17(purchaseManagerObserver);
    }

    @Override
    public void accept(Object obj) throws Exception {
        GoogleHelper._lambda$new$76(this.arg$1, (List) obj);
    }
}
