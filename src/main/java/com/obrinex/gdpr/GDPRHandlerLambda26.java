/*
 * Adapts GDPRHandler._lambda$gdprBaseRequest$31 to an RxJava Consumer of Boolean items.
 */
package com.obrinex.gdpr;

import io.reactivex.functions.Consumer;

final class GDPRHandlerLambda26 implements Consumer
{
    private static final GDPRHandlerLambda26 instance;
    
    private GDPRHandlerLambda26() {
    }
    
    @Override
    public void accept(final Object o) throws Exception {
        GDPRHandler._lambda$gdprBaseRequest$31((Boolean)o);
    }
    
    public static Consumer lambdaFactory$() {
        // Always returns the one instance set in the static block, and that instance holds no
        // state.
        return GDPRHandlerLambda26.instance;
    }
    
    static {
        instance = new GDPRHandlerLambda26();
    }
}
