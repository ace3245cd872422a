/*
 * Exposes GDPRHandler._lambda$gdprBase$17 as an RxJava Predicate over String items, and its
 * boolean result decides whether an item passes.
 */
package com.obrinex.gdpr;

import io.reactivex.functions.Predicate;

final class GDPRHandlerLambda12 implements Predicate
{
    private static final GDPRHandlerLambda12 instance;
    
    private GDPRHandlerLambda12() {
    }
    
    @Override
    public boolean test(final Object o) throws Exception {
        // The String cast fails for any other item type.
        return GDPRHandler._lambda$gdprBase$17((String)o);
    }
    
    public static Predicate lambdaFactory$() {
        return GDPRHandlerLambda12.instance;
    }
    
    static {
        instance = new GDPRHandlerLambda12();
    }
}
