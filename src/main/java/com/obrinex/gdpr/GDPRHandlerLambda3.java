/*
 * Adapts the static GDPRHandler._lambda$handleReady$8 to an RxJava Consumer of GDPRParams items.
 */
package com.obrinex.gdpr;

import com.obrinex.gdpr.request.GDPRParams;

import io.reactivex.functions.Consumer;

final class GDPRHandlerLambda3 implements Consumer
{
    private static final GDPRHandlerLambda3 instance;
    
    private GDPRHandlerLambda3() {
    }
    
    @Override
    public void accept(final Object o) throws Exception {
        // Another item type fails this cast before the handler runs.
        GDPRHandler._lambda$handleReady$8((GDPRParams)o);
    }
    
    public static Consumer lambdaFactory$() {
        // Returns the shared instance.
        return GDPRHandlerLambda3.instance;
    }
    
    static {
        instance = new GDPRHandlerLambda3();
    }
}
