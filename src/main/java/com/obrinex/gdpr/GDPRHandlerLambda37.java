/*
 * Adapts the static GDPRHandler._lambda$gdprBaseShow$42 to an RxJava Consumer of GDPRParams items.
 */
package com.obrinex.gdpr;

import com.obrinex.gdpr.request.GDPRParams;

import io.reactivex.functions.Consumer;

final class GDPRHandlerLambda37 implements Consumer
{
    private static final GDPRHandlerLambda37 instance;
    
    private GDPRHandlerLambda37() {
    }
    
    @Override
    public void accept(final Object o) throws Exception {
        // Another item type fails this cast with ClassCastException.
        GDPRHandler._lambda$gdprBaseShow$42((GDPRParams)o);
    }
    
    public static Consumer lambdaFactory$() {
        // Returns the shared, stateless instance.
        return GDPRHandlerLambda37.instance;
    }
    
    static {
        instance = new GDPRHandlerLambda37();
    }
}
