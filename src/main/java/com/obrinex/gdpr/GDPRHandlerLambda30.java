/*
 * Exposes GDPRHandler._lambda$gdprBaseShow$35 as an RxJava BiFunction: the first argument must be
 * a Map and the second a GDPRParams, and the handler's result is returned as is.
 */
package com.obrinex.gdpr;

import com.obrinex.gdpr.request.GDPRParams;

import io.reactivex.functions.BiFunction;

import java.util.Map;

final class GDPRHandlerLambda30 implements BiFunction
{
    private static final GDPRHandlerLambda30 instance;
    
    private GDPRHandlerLambda30() {
    }
    
    @Override
    public Object apply(final Object o, final Object o2) throws Exception {
        return GDPRHandler._lambda$gdprBaseShow$35((Map)o, (GDPRParams)o2);
    }
    
    public static BiFunction lambdaFactory$() {
        return GDPRHandlerLambda30.instance;
    }
    
    static {
        instance = new GDPRHandlerLambda30();
    }
}
