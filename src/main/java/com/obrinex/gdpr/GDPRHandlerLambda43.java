/*
 * Adapts GDPRHandler._lambda$gdprRegister$48 to an RxJava Consumer of Throwable, the type an error
 * callback receives.
 */
package com.obrinex.gdpr;

import io.reactivex.functions.Consumer;

final class GDPRHandlerLambda43 implements Consumer
{
    private static final GDPRHandlerLambda43 instance;
    
    private GDPRHandlerLambda43() {
    }
    
    @Override
    public void accept(final Object o) throws Exception {
        // The error is forwarded as received.
        GDPRHandler._lambda$gdprRegister$48((Throwable)o);
    }
    
    public static Consumer lambdaFactory$() {
        return GDPRHandlerLambda43.instance;
    }
    
    static {
        instance = new GDPRHandlerLambda43();
    }
}
