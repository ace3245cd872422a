/*
 * Adapts GDPRHandler._lambda$gdprBaseShow$37 to an RxJava Consumer of Throwable, the type an error
 * callback receives.
 */
package com.obrinex.gdpr;

import io.reactivex.functions.Consumer;

final class GDPRHandlerLambda32 implements Consumer
{
    private static final GDPRHandlerLambda32 instance;
    
    private GDPRHandlerLambda32() {
    }
    
    @Override
    public void accept(final Object o) throws Exception {
        // The error is forwarded as received.
        GDPRHandler._lambda$gdprBaseShow$37((Throwable)o);
    }
    
    public static Consumer lambdaFactory$() {
        return GDPRHandlerLambda32.instance;
    }
    
    static {
        instance = new GDPRHandlerLambda32();
    }
}
