/*
 * Adapts GDPRHandler._lambda$gdprBaseAccepted$28 to an RxJava Consumer of Throwable, the type an
 * error callback receives.
 */
package com.obrinex.gdpr;

import io.reactivex.functions.Consumer;

final class GDPRHandlerLambda23 implements Consumer
{
    private static final GDPRHandlerLambda23 instance;
    
    private GDPRHandlerLambda23() {
    }
    
    @Override
    public void accept(final Object o) throws Exception {
        // The error is cast and handed on as received.
        GDPRHandler._lambda$gdprBaseAccepted$28((Throwable)o);
    }
    
    public static Consumer lambdaFactory$() {
        return GDPRHandlerLambda23.instance;
    }
    
    static {
        instance = new GDPRHandlerLambda23();
    }
}
