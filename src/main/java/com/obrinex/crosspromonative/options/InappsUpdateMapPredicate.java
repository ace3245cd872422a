/*
 * A stateless RxJava Predicate that tests each Map with a static method of NativePurchaseExtras.
 */
package com.obrinex.crosspromonative.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class InappsUpdateMapPredicate implements Predicate {
    private static final InappsUpdateMapPredicate INSTANCE = new InappsUpdateMapPredicate();

    private InappsUpdateMapPredicate() {
    }

    public static Predicate create() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object value) throws Exception {
        // In a filter, a true result keeps the Map and false discards it.
        return NativePurchaseExtras._lambda$inappsDidUpdate$293((Map) value);
    }
}
