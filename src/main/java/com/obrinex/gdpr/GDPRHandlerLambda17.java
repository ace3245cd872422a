/*
 * Adapts GDPRHandler._lambda$gdprBase$22 to an RxJava Consumer bound to one GDPRHandler, passing
 * that handler and each GDPRParams item to the static method.
 */
package com.obrinex.gdpr;

import com.obrinex.gdpr.request.GDPRParams;

import io.reactivex.functions.Consumer;

final class GDPRHandlerLambda17 implements Consumer
{
    private final GDPRHandler handler;
    
    private GDPRHandlerLambda17(final GDPRHandler handler) {
        this.handler = handler;
    }
    
    @Override
    public void accept(final Object o) throws Exception {
        GDPRHandler._lambda$gdprBase$22(this.handler, (GDPRParams)o);
    }
    
    public static Consumer lambdaFactory$(final GDPRHandler handler) {
        // Builds a fresh adapter on each call, and none is shared.
        return new GDPRHandlerLambda17(handler);
    }
}
