/*
 * A stateless RxJava Function that maps each Throwable item to the value returned by the static
 * OfferActivity._lambda$onCreate$40.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Function;

final class OfferActivity$$Lambda$32 implements Function {
    private static final OfferActivity$$Lambda$32 instance = new OfferActivity$$Lambda$32();

    private OfferActivity$$Lambda$32() {
    }

    /**
     * A single shared instance is returned to every caller.
     */
    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return OfferActivity._lambda$onCreate$40((Throwable) obj);
    }
}
