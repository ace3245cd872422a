/*
 * A stateless RxJava Predicate whose answer for each Activity item is the boolean returned by the
 * static OfferActivity._lambda$onCreate$45.
 */
package com.obrinex.crosspromofs;

import android.app.Activity;

import io.reactivex.functions.Predicate;

final class OfferActivity$$Lambda$37 implements Predicate {
    private static final OfferActivity$$Lambda$37 instance = new OfferActivity$$Lambda$37();

    private OfferActivity$$Lambda$37() {
    }

    /**
     * Nothing is captured, so one shared instance is returned.
     */
    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object obj) throws Exception {
        return OfferActivity._lambda$onCreate$45((Activity) obj);
    }
}
