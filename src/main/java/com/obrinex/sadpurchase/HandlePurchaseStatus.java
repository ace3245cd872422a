/*
 * Consumer that forwards each PurchaseStatus it receives to GoogleHelper.handlePurchaseStatus,
 * together with the helper instance and the response code captured when create was called.
 */
package com.obrinex.sadpurchase;

import com.obrinex.sadpurchase.structs.PurchaseStatus;

import io.reactivex.functions.Consumer;

final class HandlePurchaseStatus implements Consumer {
    private final GoogleHelper helper;
    /**
     * Boxed Integer, forwarded unchanged on every call, including null if null was given to
     * create.
     */
    private final Integer responseCode;

    private HandlePurchaseStatus(final GoogleHelper helper, final Integer responseCode) {
        this.helper = helper;
        this.responseCode = responseCode;
    }

    public static Consumer create(final GoogleHelper helper, final Integer responseCode) {
        return new HandlePurchaseStatus(helper, responseCode);
    }

    @Override
    public void accept(final Object o) throws Exception {
        GoogleHelper.handlePurchaseStatus(helper, responseCode, (PurchaseStatus) o);
    }
}
