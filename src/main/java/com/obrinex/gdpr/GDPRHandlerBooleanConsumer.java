/*
 * Stateless shared RxJava consumer that casts each emitted item to Boolean and forwards it to
 * GDPRHandler.acceptBoolean.
 */
package com.obrinex.gdpr;

import io.reactivex.functions.Consumer;

final class GDPRHandlerBooleanConsumer implements Consumer {
    private static final GDPRHandlerBooleanConsumer instance = new GDPRHandlerBooleanConsumer();

    private GDPRHandlerBooleanConsumer(){}

    public static Consumer create() {
        return instance;
    }

    @Override
    public void accept(Object o) throws Exception {
        // A non-Boolean item fails the cast before reaching the handler.
        GDPRHandler.acceptBoolean((Boolean)o);
    }
}
