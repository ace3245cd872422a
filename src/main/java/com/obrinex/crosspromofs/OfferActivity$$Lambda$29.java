/*
 * A stateless RxJava Function that maps each String item through the static
 * OfferActivity._lambda$onCreate$36 and returns its result.
 */
package com.obrinex.crosspromofs;

import io.reactivex.functions.Function;

final class OfferActivity$$Lambda$29 implements Function {
    private static final OfferActivity$$Lambda$29 instance = new OfferActivity$$Lambda$29();

    private OfferActivity$$Lambda$29() {
    }

    /**
     * One shared instance serves every caller.
     */
    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return OfferActivity._lambda$onCreate$36((String) obj);
    }
}
