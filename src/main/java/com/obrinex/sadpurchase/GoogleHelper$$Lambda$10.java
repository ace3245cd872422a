/*
 * Stateless RxJava Predicate that casts each item to BillingResult and returns whatever
 * _lambda$new$67 decides; lambdaFactory$ hands out the one shared instance every time.
 */
package com.obrinex.sadpurchase;

import com.android.billingclient.api.BillingResult;

import io.reactivex.functions.Predicate;

final class GoogleHelper$$Lambda$10 implements Predicate {
    private static final GoogleHelper$$Lambda$10 instance = new GoogleHelper$$Lambda$10();

    private GoogleHelper$$Lambda$10() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object obj) throws Exception {
        return GoogleHelper._lambda$new$67((BillingResult) obj);
    }
}
