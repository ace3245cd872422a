/*
 * Shared, stateless Consumer that casts each received value to Throwable and passes it to
 * GoogleHelper.logError.
 */
package com.obrinex.sadpurchase;

import io.reactivex.functions.Consumer;

final class LogError implements Consumer {
    /**
     * Single eager instance; create always returns it, since there is no per-call state.
     */
    private static final LogError instance = new LogError();

    public static Consumer create() {
        return instance;
    }

    private LogError() {
    }

    @Override
    public void accept(final Object throwable) throws Exception {
        GoogleHelper.logError((Throwable) throwable);
    }
}
