/*
 * Adapts the static GDPRHandler._lambda$handleReady$9 to an RxJava Consumer of GDPRParams items.
 */
package com.obrinex.gdpr;

import com.obrinex.gdpr.request.GDPRParams;

import io.reactivex.functions.Consumer;

final class GDPRHandlerLambda4 implements Consumer
{
    private static final GDPRHandlerLambda4 instance;
    
    private GDPRHandlerLambda4() {
    }
    
    @Override
    public void accept(final Object o) throws Exception {
        GDPRHandler._lambda$handleReady$9((GDPRParams)o);
    }
    
    public static Consumer lambdaFactory$() {
        // The same instance, built once in the static block, is returned on every call.
        return GDPRHandlerLambda4.instance;
    }
    
    static {
        instance = new GDPRHandlerLambda4();
    }
}
