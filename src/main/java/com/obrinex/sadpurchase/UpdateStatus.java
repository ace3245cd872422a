/*
 * Consumer that passes each PurchaseStatus it receives, together with the GoogleHelper captured at
 * creation, to the static GoogleHelper.updateStatus.
 */
package com.obrinex.sadpurchase;

import com.obrinex.sadpurchase.structs.PurchaseStatus;

import io.reactivex.functions.Consumer;

final class UpdateStatus implements Consumer {

    /**
     * Passed as the first argument of every updateStatus call, so one consumer always targets the
     * same helper.
     */
    private final GoogleHelper helper;

    private UpdateStatus(final GoogleHelper helper) {
        this.helper = helper;
    }

    public static Consumer create(final GoogleHelper helper) {
        return new UpdateStatus(helper);
    }

    @Override
    public void accept(final Object purchaseStatus) throws Exception {
        GoogleHelper.updateStatus(helper, (PurchaseStatus) purchaseStatus);
    }
}
