/*
 * Stateless RxJava Predicate that casts each item to Integer and returns _lambda$launchInapp$91's
 * result; lambdaFactory$ always hands back the one shared instance.
 */
package com.obrinex.sadpurchase;

import io.reactivex.functions.Predicate;

final class GoogleHelper$$Lambda$28 implements Predicate {
    private static final GoogleHelper$$Lambda$28 instance = new GoogleHelper$$Lambda$28();

    private GoogleHelper$$Lambda$28() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object obj) throws Exception {
        return GoogleHelper._lambda$launchInapp$91((Integer) obj);
    }
}
