/*
 * Exposes GDPRHandler._lambda$gdprBaseShow$39 as an RxJava Function that maps each Map item to
 * whatever that static method returns.
 */
package com.obrinex.gdpr;

import io.reactivex.functions.Function;

import java.util.Map;

final class GDPRHandlerLambda34 implements Function
{
    private static final GDPRHandlerLambda34 instance;
    
    private GDPRHandlerLambda34() {
    }
    
    @Override
    public Object apply(final Object o) throws Exception {
        return GDPRHandler._lambda$gdprBaseShow$39((Map)o);
    }
    
    public static Function lambdaFactory$() {
        // Returns the one shared instance.
        return GDPRHandlerLambda34.instance;
    }
    
    static {
        instance = new GDPRHandlerLambda34();
    }
}
