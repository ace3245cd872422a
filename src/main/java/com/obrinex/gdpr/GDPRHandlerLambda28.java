/*
 * Adapts GDPRHandler._lambda$gdprBaseShow$33 to an RxJava Consumer of Map items, using one shared
 * instance.
 */
package com.obrinex.gdpr;

import io.reactivex.functions.Consumer;

import java.util.Map;

final class GDPRHandlerLambda28 implements Consumer
{
    private static final GDPRHandlerLambda28 instance;
    
    private GDPRHandlerLambda28() {
    }
    
    @Override
    public void accept(final Object o) throws Exception {
        // This raw Map cast does not check key or value types.
        GDPRHandler._lambda$gdprBaseShow$33((Map)o);
    }
    
    public static Consumer lambdaFactory$() {
        return GDPRHandlerLambda28.instance;
    }
    
    static {
        instance = new GDPRHandlerLambda28();
    }
}
