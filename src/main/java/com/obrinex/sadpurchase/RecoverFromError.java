/*
 * Shared, stateless Function that maps each Throwable to whatever GoogleHelper.recoverFromError
 * returns for it.
 */
package com.obrinex.sadpurchase;

import io.reactivex.functions.Function;

final class RecoverFromError implements Function {
    private static final RecoverFromError instance = new RecoverFromError();

    public static Function create() {
        return instance;
    }

    private RecoverFromError() {
    }

    @Override
    public Object apply(final Object throwable) throws Exception {
        // Input that is not a Throwable fails this cast.
        return GoogleHelper.recoverFromError((Throwable) throwable);
    }
}
