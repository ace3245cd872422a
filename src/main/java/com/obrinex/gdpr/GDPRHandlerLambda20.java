/*
 * Exposes GDPRHandler._lambda$gdprBaseAccepted$25 as an RxJava Predicate over Boolean items, and
 * its true or false result is returned unchanged.
 */
package com.obrinex.gdpr;

import io.reactivex.functions.Predicate;

final class GDPRHandlerLambda20 implements Predicate
{
    private static final GDPRHandlerLambda20 instance;
    
    private GDPRHandlerLambda20() {
    }
    
    @Override
    public boolean test(final Object o) throws Exception {
        return GDPRHandler._lambda$gdprBaseAccepted$25((Boolean)o);
    }
    
    public static Predicate lambdaFactory$() {
        // Returns the one shared, stateless instance.
        return GDPRHandlerLambda20.instance;
    }
    
    static {
        instance = new GDPRHandlerLambda20();
    }
}
