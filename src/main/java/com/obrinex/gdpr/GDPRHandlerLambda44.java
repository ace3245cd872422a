/*
 * Exposes GDPRHandler._lambda$gdprRegisterAccepted$49 as an RxJava Predicate over Boolean items,
 * returning that method's decision unchanged.
 */
package com.obrinex.gdpr;

import io.reactivex.functions.Predicate;

final class GDPRHandlerLambda44 implements Predicate
{
    private static final GDPRHandlerLambda44 instance;
    
    private GDPRHandlerLambda44() {
    }
    
    @Override
    public boolean test(final Object o) throws Exception {
        // A non-Boolean item fails this cast with ClassCastException.
        return GDPRHandler._lambda$gdprRegisterAccepted$49((Boolean)o);
    }
    
    public static Predicate lambdaFactory$() {
        return GDPRHandlerLambda44.instance;
    }
    
    static {
        instance = new GDPRHandlerLambda44();
    }
}
