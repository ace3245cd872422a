/*
 * Exposes GDPRHandler._lambda$gdprBase$18 as an RxJava Predicate over Boolean items, returning
 * whatever that method decides.
 */
package com.obrinex.gdpr;

import io.reactivex.functions.Predicate;

final class GDPRHandlerLambda13 implements Predicate
{
    private static final GDPRHandlerLambda13 instance;
    
    private GDPRHandlerLambda13() {
    }
    
    @Override
    public boolean test(final Object o) throws Exception {
        // A non-Boolean item fails this cast with ClassCastException.
        return GDPRHandler._lambda$gdprBase$18((Boolean)o);
    }
    
    public static Predicate lambdaFactory$() {
        return GDPRHandlerLambda13.instance;
    }
    
    static {
        instance = new GDPRHandlerLambda13();
    }
}
