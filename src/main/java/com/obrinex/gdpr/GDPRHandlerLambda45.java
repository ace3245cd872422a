/*
 * Adapts GDPRHandler._lambda$gdprRegisterAccepted$50 to an RxJava Consumer of Boolean items.
 */
package com.obrinex.gdpr;

import io.reactivex.functions.Consumer;

final class GDPRHandlerLambda45 implements Consumer
{
    private static final GDPRHandlerLambda45 instance;
    
    private GDPRHandlerLambda45() {
    }
    
    @Override
    public void accept(final Object o) throws Exception {
        // Each item is cast and forwarded unchanged.
        GDPRHandler._lambda$gdprRegisterAccepted$50((Boolean)o);
    }
    
    public static Consumer lambdaFactory$() {
        // Always returns the one instance created in the static block.
        return GDPRHandlerLambda45.instance;
    }
    
    static {
        instance = new GDPRHandlerLambda45();
    }
}
