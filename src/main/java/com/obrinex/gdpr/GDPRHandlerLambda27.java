/*
 * Adapts GDPRHandler._lambda$gdprBaseRequest$32 to an RxJava Consumer of Throwable, the type an
 * error callback receives.
 */
package com.obrinex.gdpr;

import io.reactivex.functions.Consumer;

final class GDPRHandlerLambda27 implements Consumer
{
    private static final GDPRHandlerLambda27 instance;
    
    private GDPRHandlerLambda27() {
    }
    
    @Override
    public void accept(final Object o) throws Exception {
        // The error reaches the handler as received.
        GDPRHandler._lambda$gdprBaseRequest$32((Throwable)o);
    }
    
    public static Consumer lambdaFactory$() {
        return GDPRHandlerLambda27.instance;
    }
    
    static {
        instance = new GDPRHandlerLambda27();
    }
}
