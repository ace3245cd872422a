/*
 * Adapts GDPRHandler._lambda$gdprRegister$47 to an RxJava Consumer of String items.
 */
package com.obrinex.gdpr;

import io.reactivex.functions.Consumer;

final class GDPRHandlerLambda42 implements Consumer
{
    private static final GDPRHandlerLambda42 instance;
    
    private GDPRHandlerLambda42() {
    }
    
    @Override
    public void accept(final Object o) throws Exception {
        // Any item that is not a String fails this cast.
        GDPRHandler._lambda$gdprRegister$47((String)o);
    }
    
    public static Consumer lambdaFactory$() {
        // Returns the shared, stateless instance.
        return GDPRHandlerLambda42.instance;
    }
    
    static {
        instance = new GDPRHandlerLambda42();
    }
}
