/*
 * Exposes GDPRHandler._lambda$gdprBase$20 as an RxJava Function that maps each String item to
 * whatever that static method returns.
 */
package com.obrinex.gdpr;

import io.reactivex.functions.Function;

final class GDPRHandlerLambda15 implements Function
{
    private static final GDPRHandlerLambda15 instance;
    
    private GDPRHandlerLambda15() {
    }
    
    @Override
    public Object apply(final Object o) throws Exception {
        return GDPRHandler._lambda$gdprBase$20((String)o);
    }
    
    public static Function lambdaFactory$() {
        // Returns the single shared, stateless instance.
        return GDPRHandlerLambda15.instance;
    }
    
    static {
        instance = new GDPRHandlerLambda15();
    }
}
