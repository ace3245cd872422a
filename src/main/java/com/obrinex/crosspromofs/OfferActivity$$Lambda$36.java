/*
 * A stateless RxJava BiFunction that combines two Activity values by calling the static
 * OfferActivity._lambda$onCreate$44 and returning its result.
 */
package com.obrinex.crosspromofs;

import android.app.Activity;

import io.reactivex.functions.BiFunction;

final class OfferActivity$$Lambda$36 implements BiFunction {
    private static final OfferActivity$$Lambda$36 instance = new OfferActivity$$Lambda$36();

    private OfferActivity$$Lambda$36() {
    }

    public static BiFunction lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj, Object obj2) throws Exception {
        // Either argument that is not an Activity fails its cast with ClassCastException.
        return OfferActivity._lambda$onCreate$44((Activity) obj, (Activity) obj2);
    }
}
