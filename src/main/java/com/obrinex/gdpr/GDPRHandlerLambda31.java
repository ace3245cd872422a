/*
 * Exposes GDPRHandler._lambda$gdprBaseShow$36 as an RxJava Predicate over Map items, returning
 * that method's true or false unchanged.
 */
package com.obrinex.gdpr;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class GDPRHandlerLambda31 implements Predicate
{
    private static final GDPRHandlerLambda31 instance;
    
    private GDPRHandlerLambda31() {
    }
    
    @Override
    public boolean test(final Object o) throws Exception {
        // A non-Map item fails the cast with ClassCastException.
        return GDPRHandler._lambda$gdprBaseShow$36((Map)o);
    }
    
    public static Predicate lambdaFactory$() {
        return GDPRHandlerLambda31.instance;
    }
    
    static {
        instance = new GDPRHandlerLambda31();
    }
}
