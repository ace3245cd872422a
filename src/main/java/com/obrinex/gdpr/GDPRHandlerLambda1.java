/*
 * Adapts the static GDPRHandler._lambda$handleReady$6 to an RxJava Consumer that receives
 * GDPRParams items.
 */
package com.obrinex.gdpr;

import com.obrinex.gdpr.request.GDPRParams;

import io.reactivex.functions.Consumer;

final class GDPRHandlerLambda1 implements Consumer
{
    private static final GDPRHandlerLambda1 instance;
    
    private GDPRHandlerLambda1() {
    }
    
    @Override
    public void accept(final Object o) throws Exception {
        // A non-GDPRParams item fails this cast with ClassCastException before the handler runs.
        GDPRHandler._lambda$handleReady$6((GDPRParams)o);
    }
    
    public static Consumer lambdaFactory$() {
        return GDPRHandlerLambda1.instance;
    }
    
    static {
        instance = new GDPRHandlerLambda1();
    }
}
