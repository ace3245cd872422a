/*
 * Adapts the static GoogleHelper.addSkus into an RxJava Consumer: each SkuDetailsParams.Builder it
 * receives is passed along with the SKU set and SKU type captured at creation.
 */
package com.obrinex.sadpurchase;

import com.android.billingclient.api.SkuDetailsParams;

import io.reactivex.functions.Consumer;

import java.util.Set;

final class AddSkus implements Consumer {
    private final Set skus;
    private final String skuType;

    private AddSkus(final Set skus, final String skuType) {
        this.skus = skus;
        this.skuType = skuType;
    }

    public static Consumer create(final Set skus, final String skuType) {
        return new AddSkus(skus, skuType);
    }

    @Override
    public void accept(final Object o) throws Exception {
        // Anything other than a SkuDetailsParams.Builder fails this cast with a
        // ClassCastException.
        GoogleHelper.addSkus(skus, skuType, (SkuDetailsParams.Builder) o);
    }
}
