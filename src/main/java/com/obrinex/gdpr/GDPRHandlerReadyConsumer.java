/*
 * Stateless shared RxJava consumer that casts each emitted item to GDPRParams and hands it to
 * GDPRHandler.onReady.
 */
package com.obrinex.gdpr;

import com.obrinex.gdpr.request.GDPRParams;

import io.reactivex.functions.Consumer;

final class GDPRHandlerReadyConsumer implements Consumer {
    private static final GDPRHandlerReadyConsumer instance = new GDPRHandlerReadyConsumer();

    private GDPRHandlerReadyConsumer(){}

    /**
     * Every call returns the same instance, so no per-subscription state exists.
     */
    public static Consumer create() {
        return instance;
    }

    @Override
    public void accept(Object o) throws Exception {
        GDPRHandler.onReady((GDPRParams)o);
    }
}
