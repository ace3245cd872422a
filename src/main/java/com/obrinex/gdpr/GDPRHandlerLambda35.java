/*
 * Exposes GDPRHandler._lambda$gdprBaseShow$40 as an RxJava Predicate over GDPRParams items,
 * returning that method's decision unchanged.
 */
package com.obrinex.gdpr;

import com.obrinex.gdpr.request.GDPRParams;

import io.reactivex.functions.Predicate;

final class GDPRHandlerLambda35 implements Predicate
{
    private static final GDPRHandlerLambda35 instance;
    
    private GDPRHandlerLambda35() {
    }
    
    @Override
    public boolean test(final Object o) throws Exception {
        // Any item that is not a GDPRParams fails this cast.
        return GDPRHandler._lambda$gdprBaseShow$40((GDPRParams)o);
    }
    
    public static Predicate lambdaFactory$() {
        return GDPRHandlerLambda35.instance;
    }
    
    static {
        instance = new GDPRHandlerLambda35();
    }
}
