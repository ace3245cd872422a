/*
 * Adapts the static GDPRHandler._lambda$handleReady$15 to an RxJava Consumer of GDPRParams items.
 */
package com.obrinex.gdpr;

import com.obrinex.gdpr.request.GDPRParams;

import io.reactivex.functions.Consumer;

final class GDPRHandlerLambda10 implements Consumer
{
    private static final GDPRHandlerLambda10 instance;
    
    private GDPRHandlerLambda10() {
    }
    
    @Override
    public void accept(final Object o) throws Exception {
        GDPRHandler._lambda$handleReady$15((GDPRParams)o);
    }
    
    public static Consumer lambdaFactory$() {
        // The same stateless instance, built once in the static block, is returned on every call.
        return GDPRHandlerLambda10.instance;
    }
    
    static {
        instance = new GDPRHandlerLambda10();
    }
}
