/*
 * Adapts GDPRHandler._lambda$gdprRegister$45 to an RxJava Consumer of String items.
 */
package com.obrinex.gdpr;

import io.reactivex.functions.Consumer;

final class GDPRHandlerLambda40 implements Consumer
{
    private static final GDPRHandlerLambda40 instance;
    
    private GDPRHandlerLambda40() {
    }
    
    @Override
    public void accept(final Object o) throws Exception {
        // Each String is forwarded unchanged, and other types fail the cast.
        GDPRHandler._lambda$gdprRegister$45((String)o);
    }
    
    public static Consumer lambdaFactory$() {
        // Returns the shared instance.
        return GDPRHandlerLambda40.instance;
    }
    
    static {
        instance = new GDPRHandlerLambda40();
    }
}
