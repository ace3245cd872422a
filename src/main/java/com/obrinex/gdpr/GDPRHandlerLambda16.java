/*
 * Adapts the static GDPRHandler._lambda$gdprBase$21 to an RxJava Consumer, so each item is cast to
 * GDPRParams and passed on.
 */
package com.obrinex.gdpr;

import com.obrinex.gdpr.request.GDPRParams;

import io.reactivex.functions.Consumer;

final class GDPRHandlerLambda16 implements Consumer
{
    private static final GDPRHandlerLambda16 instance;
    
    private GDPRHandlerLambda16() {
    }
    
    @Override
    public void accept(final Object o) throws Exception {
        GDPRHandler._lambda$gdprBase$21((GDPRParams)o);
    }
    
    public static Consumer lambdaFactory$() {
        // It holds no state, so the one instance is reused by every caller.
        return GDPRHandlerLambda16.instance;
    }
    
    static {
        instance = new GDPRHandlerLambda16();
    }
}
