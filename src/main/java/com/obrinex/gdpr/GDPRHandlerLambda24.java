/*
 * Exposes GDPRHandler._lambda$gdprBaseRequest$29 as an RxJava Predicate over Boolean items,
 * returning that method's decision unchanged.
 */
package com.obrinex.gdpr;

import io.reactivex.functions.Predicate;

final class GDPRHandlerLambda24 implements Predicate
{
    private static final GDPRHandlerLambda24 instance;
    
    private GDPRHandlerLambda24() {
    }
    
    @Override
    public boolean test(final Object o) throws Exception {
        // A non-Boolean item fails the cast with ClassCastException.
        return GDPRHandler._lambda$gdprBaseRequest$29((Boolean)o);
    }
    
    public static Predicate lambdaFactory$() {
        return GDPRHandlerLambda24.instance;
    }
    
    static {
        instance = new GDPRHandlerLambda24();
    }
}
