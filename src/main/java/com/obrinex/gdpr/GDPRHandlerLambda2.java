/*
 * Exposes GDPRHandler._lambda$handleReady$7 as an RxJava Function bound to one GDPRHandler, and
 * each Map item goes with that handler to the static method, whose result is returned.
 */
package com.obrinex.gdpr;

import io.reactivex.functions.Function;

import java.util.Map;

final class GDPRHandlerLambda2 implements Function
{
    private final GDPRHandler handler;
    
    private GDPRHandlerLambda2(final GDPRHandler handler) {
        this.handler = handler;
    }
    
    @Override
    public Object apply(final Object o) throws Exception {
        return GDPRHandler._lambda$handleReady$7(this.handler, (Map)o);
    }
    
    public static Function lambdaFactory$(final GDPRHandler handler) {
        return new GDPRHandlerLambda2(handler);
    }
}
