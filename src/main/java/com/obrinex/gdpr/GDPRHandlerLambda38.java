/*
 * Adapts GDPRHandler._lambda$gdprBaseShow$43 to an RxJava Consumer of Throwable, the type an error
 * callback receives.
 */
package com.obrinex.gdpr;

import io.reactivex.functions.Consumer;

final class GDPRHandlerLambda38 implements Consumer
{
    private static final GDPRHandlerLambda38 instance;
    
    private GDPRHandlerLambda38() {
    }
    
    @Override
    public void accept(final Object o) throws Exception {
        // The error is handed on as received.
        GDPRHandler._lambda$gdprBaseShow$43((Throwable)o);
    }
    
    public static Consumer lambdaFactory$() {
        return GDPRHandlerLambda38.instance;
    }
    
    static {
        instance = new GDPRHandlerLambda38();
    }
}
