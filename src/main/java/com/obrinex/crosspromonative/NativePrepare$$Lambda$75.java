/*
 * Adapts the RxJava BiFunction interface to NativePrepare._lambda$onLanguageSubscription$470 by
 * casting the two arguments to String and Integer.
 */
package com.obrinex.crosspromonative;

import io.reactivex.functions.BiFunction;

final class NativePrepare$$Lambda$75 implements BiFunction {
    private static final NativePrepare$$Lambda$75 instance;

    static {
        instance = new NativePrepare$$Lambda$75();
    }

    private NativePrepare$$Lambda$75() {
    }

    /**
     * Returns the one stateless instance built when the class loads, so every call yields the same
     * object.
     */
    public static BiFunction lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object arg0, Object arg1) throws Exception {
    return NativePrepare._lambda$onLanguageSubscription$470((String)arg0, (Integer)arg1);
    }
}
