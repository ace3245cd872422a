/*
 * Adapts the static GDPRHandler._lambda$gdprBase$23 to an RxJava Consumer of GDPRParams items.
 */
package com.obrinex.gdpr;

import com.obrinex.gdpr.request.GDPRParams;

import io.reactivex.functions.Consumer;

final class GDPRHandlerLambda18 implements Consumer
{
    private static final GDPRHandlerLambda18 instance;
    
    private GDPRHandlerLambda18() {
    }
    
    @Override
    public void accept(final Object o) throws Exception {
        // Items of another type fail this cast with ClassCastException.
        GDPRHandler._lambda$gdprBase$23((GDPRParams)o);
    }
    
    public static Consumer lambdaFactory$() {
        // Returns the same instance on every call.
        return GDPRHandlerLambda18.instance;
    }
    
    static {
        instance = new GDPRHandlerLambda18();
    }
}
