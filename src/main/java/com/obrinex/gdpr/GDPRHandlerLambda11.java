/*
 * Adapts GDPRHandler._lambda$handleReady$16 to an RxJava Consumer that takes a Throwable, the type
 * an error callback receives.
 */
package com.obrinex.gdpr;

import io.reactivex.functions.Consumer;

final class GDPRHandlerLambda11 implements Consumer
{
    private static final GDPRHandlerLambda11 instance;
    
    private GDPRHandlerLambda11() {
    }
    
    @Override
    public void accept(final Object o) throws Exception {
        // Each error is cast and forwarded unchanged.
        GDPRHandler._lambda$handleReady$16((Throwable)o);
    }
    
    public static Consumer lambdaFactory$() {
        return GDPRHandlerLambda11.instance;
    }
    
    static {
        instance = new GDPRHandlerLambda11();
    }
}
