/*
 * Predicate for a stream of ProductRequest values; it keeps the requests that
 * GoogleHelper.matchesRequest accepts for the product id fixed at creation.
 */
package com.obrinex.sadpurchase;

import com.obrinex.sadpurchase.structs.ProductRequest;

import io.reactivex.functions.Predicate;

final class MatchesRequest implements Predicate {
    /**
     * Each predicate holds one id; call create again for each product to match.
     */
    final private String productId;

    private MatchesRequest(final String productId) {
        this.productId = productId;
    }

    public static Predicate create(final String productId) {
        return new MatchesRequest(productId);
    }

    @Override
    public boolean test(final Object productRequest) throws Exception {
        return GoogleHelper.matchesRequest(productId, (ProductRequest) productRequest);
    }
}
