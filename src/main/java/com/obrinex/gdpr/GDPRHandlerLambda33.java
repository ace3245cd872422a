/*
 * Exposes GDPRHandler._lambda$gdprBaseShow$38 as an RxJava Predicate over Map items, and its
 * result is returned as is.
 */
package com.obrinex.gdpr;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class GDPRHandlerLambda33 implements Predicate
{
    private static final GDPRHandlerLambda33 instance;
    
    private GDPRHandlerLambda33() {
    }
    
    @Override
    public boolean test(final Object o) throws Exception {
        return GDPRHandler._lambda$gdprBaseShow$38((Map)o);
    }
    
    public static Predicate lambdaFactory$() {
        // It holds no state, so one instance serves every caller.
        return GDPRHandlerLambda33.instance;
    }
    
    static {
        instance = new GDPRHandlerLambda33();
    }
}
