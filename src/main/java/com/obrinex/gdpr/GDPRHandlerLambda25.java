/*
 * Adapts GDPRHandler._lambda$gdprBaseRequest$30 to an RxJava Consumer bound to one GDPRHandler,
 * passing that handler and each Boolean item to the static method.
 */
package com.obrinex.gdpr;

import io.reactivex.functions.Consumer;

final class GDPRHandlerLambda25 implements Consumer
{
    private final GDPRHandler handler;
    
    private GDPRHandlerLambda25(final GDPRHandler handler) {
        this.handler = handler;
    }
    
    @Override
    public void accept(final Object o) throws Exception {
        GDPRHandler._lambda$gdprBaseRequest$30(this.handler, (Boolean)o);
    }
    
    public static Consumer lambdaFactory$(final GDPRHandler handler) {
        // Builds a new adapter on each call.
        return new GDPRHandlerLambda25(handler);
    }
}
