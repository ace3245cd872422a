/*
 * Stateless RxJava Predicate on Integer items: test casts each item and returns
 * _lambda$launchInapp$89's verdict, and lambdaFactory$ returns one shared instance.
 */
package com.obrinex.sadpurchase;

import io.reactivex.functions.Predicate;

final class GoogleHelper$$Lambda$26 implements Predicate {
    private static final GoogleHelper$$Lambda$26 instance = new GoogleHelper$$Lambda$26();

    private GoogleHelper$$Lambda$26() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object obj) throws Exception {
        return GoogleHelper._lambda$launchInapp$89((Integer) obj);
    }
}
