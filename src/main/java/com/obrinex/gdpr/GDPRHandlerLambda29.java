/*
 * Adapts GDPRHandler._lambda$gdprBaseShow$34 to an RxJava Consumer of Map items.
 */
package com.obrinex.gdpr;

import io.reactivex.functions.Consumer;

import java.util.Map;

final class GDPRHandlerLambda29 implements Consumer
{
    private static final GDPRHandlerLambda29 instance;
    
    private GDPRHandlerLambda29() {
    }
    
    @Override
    public void accept(final Object o) throws Exception {
        // Any item that is not a Map fails this cast with ClassCastException.
        GDPRHandler._lambda$gdprBaseShow$34((Map)o);
    }
    
    public static Consumer lambdaFactory$() {
        return GDPRHandlerLambda29.instance;
    }
    
    static {
        instance = new GDPRHandlerLambda29();
    }
}
