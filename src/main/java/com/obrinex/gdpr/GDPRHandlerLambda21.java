/*
 * Adapts GDPRHandler._lambda$gdprBaseAccepted$26 to an RxJava Consumer that receives Boolean
 * items.
 */
package com.obrinex.gdpr;

import io.reactivex.functions.Consumer;

final class GDPRHandlerLambda21 implements Consumer
{
    private static final GDPRHandlerLambda21 instance;
    
    private GDPRHandlerLambda21() {
    }
    
    @Override
    public void accept(final Object o) throws Exception {
        // Non-Boolean items fail the cast before the handler is reached.
        GDPRHandler._lambda$gdprBaseAccepted$26((Boolean)o);
    }
    
    public static Consumer lambdaFactory$() {
        return GDPRHandlerLambda21.instance;
    }
    
    static {
        instance = new GDPRHandlerLambda21();
    }
}
