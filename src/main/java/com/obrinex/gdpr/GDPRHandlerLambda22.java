/*
 * Adapts GDPRHandler._lambda$gdprBaseAccepted$27 to an RxJava Consumer of Boolean items, through a
 * single instance created once.
 */
package com.obrinex.gdpr;

import io.reactivex.functions.Consumer;

final class GDPRHandlerLambda22 implements Consumer
{
    private static final GDPRHandlerLambda22 instance;
    
    private GDPRHandlerLambda22() {
    }
    
    @Override
    public void accept(final Object o) throws Exception {
        // Each item is cast and forwarded unchanged.
        GDPRHandler._lambda$gdprBaseAccepted$27((Boolean)o);
    }
    
    public static Consumer lambdaFactory$() {
        return GDPRHandlerLambda22.instance;
    }
    
    static {
        instance = new GDPRHandlerLambda22();
    }
}
