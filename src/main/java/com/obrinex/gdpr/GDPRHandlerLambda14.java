/*
 * Exposes GDPRHandler._lambda$gdprBase$19 as an RxJava BiFunction: the first argument is cast to
 * String, the second to Boolean, and the handler's result is returned as is.
 */
package com.obrinex.gdpr;

import io.reactivex.functions.BiFunction;

final class GDPRHandlerLambda14 implements BiFunction
{
    private static final GDPRHandlerLambda14 instance;
    
    private GDPRHandlerLambda14() {
    }
    
    @Override
    public Object apply(final Object o, final Object o2) throws Exception {
        return GDPRHandler._lambda$gdprBase$19((String)o, (Boolean)o2);
    }
    
    public static BiFunction lambdaFactory$() {
        return GDPRHandlerLambda14.instance;
    }
    
    static {
        instance = new GDPRHandlerLambda14();
    }
}
