/*
 * Shared, stateless Consumer that casts each received value to a raw HashMap and hands it to
 * GoogleHelper.logProductMap.
 */
package com.obrinex.sadpurchase;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

final class LogProductMap implements Consumer {

    private static final LogProductMap instance = new LogProductMap();

    public static Consumer create() {
        return instance;
    }

    private LogProductMap() {
    }

    @Override
    public void accept(final Object entry) throws Exception {
        // The parameter is named entry but must be a whole HashMap; anything else throws
        // ClassCastException.
        GoogleHelper.logProductMap((HashMap) entry);
    }
}
