/*
 * Exposes GDPRHandler._lambda$gdprRegister$44 as an RxJava Predicate over String items, returning
 * that method's decision unchanged.
 */
package com.obrinex.gdpr;

import io.reactivex.functions.Predicate;

final class GDPRHandlerLambda39 implements Predicate
{
    private static final GDPRHandlerLambda39 instance;
    
    private GDPRHandlerLambda39() {
    }
    
    @Override
    public boolean test(final Object o) throws Exception {
        // A non-String item fails this cast with ClassCastException.
        return GDPRHandler._lambda$gdprRegister$44((String)o);
    }
    
    public static Predicate lambdaFactory$() {
        return GDPRHandlerLambda39.instance;
    }
    
    static {
        instance = new GDPRHandlerLambda39();
    }
}
