/*
 * Shared, stateless Consumer that passes each received PurchaseStatus to
 * GoogleHelper.logPurchaseStatus; create returns the same instance every time because nothing is
 * captured.
 */
package com.obrinex.sadpurchase;

import com.obrinex.sadpurchase.structs.PurchaseStatus;

import io.reactivex.functions.Consumer;

final class LogPurchaseStatus implements Consumer {
    private static final LogPurchaseStatus instance = new LogPurchaseStatus();

    public static Consumer create() {
        return instance;
    }

    private LogPurchaseStatus() {
    }

    @Override
    public void accept(final Object o) throws Exception {
        // A value that is not a PurchaseStatus fails this cast.
        GoogleHelper.logPurchaseStatus((PurchaseStatus) o);
    }
}
