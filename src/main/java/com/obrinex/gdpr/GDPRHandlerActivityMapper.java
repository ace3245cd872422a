/*
 * Stateless shared RxJava mapping function that casts each item to an Activity and returns
 * whatever GDPRHandler.mapActivity produces for it.
 */
package com.obrinex.gdpr;

import android.app.Activity;

import io.reactivex.functions.Function;

final class GDPRHandlerActivityMapper implements Function {
    private static final GDPRHandlerActivityMapper instance = new GDPRHandlerActivityMapper();

    private GDPRHandlerActivityMapper(){}

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        // An item that is not an Activity fails here with ClassCastException.
        return GDPRHandler.mapActivity((Activity) o);
    }
}
