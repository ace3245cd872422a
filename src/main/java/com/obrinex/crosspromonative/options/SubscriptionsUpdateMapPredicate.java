/*
 * A stateless RxJava Predicate that checks each Map by calling a static method of
 * NativePurchaseExtras.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class SubscriptionsUpdateMapPredicate implements Predicate {
    private static final SubscriptionsUpdateMapPredicate INSTANCE = new SubscriptionsUpdateMapPredicate();

    private SubscriptionsUpdateMapPredicate() {
    }

    public static Predicate create() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object value) throws Exception {
        // When used in filter, true lets the Map through and false removes it.
        return NativePurchaseExtras._lambda$subscriptionsDidUpdate$287((Map) value);
    }
}
