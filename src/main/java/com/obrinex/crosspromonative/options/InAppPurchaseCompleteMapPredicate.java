/*
 * A stateless RxJava Predicate that decides for each incoming Map, by calling a static method of
 * NativePurchaseExtras, whether it passes.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class InAppPurchaseCompleteMapPredicate implements Predicate {
    private static final InAppPurchaseCompleteMapPredicate INSTANCE = new InAppPurchaseCompleteMapPredicate();

    private InAppPurchaseCompleteMapPredicate() {
    }

    public static Predicate create() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object value) throws Exception {
        // When used in filter, true keeps the Map and false drops it.
        return NativePurchaseExtras._lambda$inAppPurchaseDidComplete$281((Map) value);
    }
}
