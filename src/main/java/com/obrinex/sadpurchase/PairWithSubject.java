/*
 * Stateless BiFunction that joins a product id String and a BehaviorSubject into whatever
 * GoogleHelper.pairWithSubject builds from them.
 */
package com.obrinex.sadpurchase;

import io.reactivex.functions.BiFunction;
import io.reactivex.subjects.BehaviorSubject;

final class PairWithSubject implements BiFunction {

    private static final PairWithSubject instance = new PairWithSubject();

    public static BiFunction create() {
        return instance;
    }

    private PairWithSubject() {
    }

    @Override
    public Object apply(final Object productId, final Object subject) throws Exception {
        // The argument order is fixed: the first must be a String and the second a
        // BehaviorSubject, or the casts throw.
        return GoogleHelper.pairWithSubject((String) productId, (BehaviorSubject) subject);
    }
}
