/*
 * Adapts GDPRHandler._lambda$gdprBase$24 to an RxJava Consumer of Throwable, the type an error
 * callback receives.
 */
package com.obrinex.gdpr;

import io.reactivex.functions.Consumer;

final class GDPRHandlerLambda19 implements Consumer
{
    private static final GDPRHandlerLambda19 instance;
    
    private GDPRHandlerLambda19() {
    }
    
    @Override
    public void accept(final Object o) throws Exception {
        // The error is forwarded without wrapping.
        GDPRHandler._lambda$gdprBase$24((Throwable)o);
    }
    
    public static Consumer lambdaFactory$() {
        return GDPRHandlerLambda19.instance;
    }
    
    static {
        instance = new GDPRHandlerLambda19();
    }
}
