/*
 * Adapts GDPRHandler._lambda$gdprRegister$46 to an RxJava Consumer bound to one GDPRHandler,
 * passing that handler and each String item to the static method.
 */
package com.obrinex.gdpr;

import io.reactivex.functions.Consumer;

final class GDPRHandlerLambda41 implements Consumer
{
    private final GDPRHandler handler;
    
    private GDPRHandlerLambda41(final GDPRHandler handler) {
        this.handler = handler;
    }
    
    @Override
    public void accept(final Object o) throws Exception {
        GDPRHandler._lambda$gdprRegister$46(this.handler, (String)o);
    }
    
    public static Consumer lambdaFactory$(final GDPRHandler handler) {
        // Builds a new adapter on each call.
        return new GDPRHandlerLambda41(handler);
    }
}
