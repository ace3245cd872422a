/*
 * Stateless RxJava BiFunction that combines a String and an Integer through
 * NativePrepare._lambda$onTextCloseSubscription$475 and returns that result.
 */
package com.obrinex.crosspromonative;

import io.reactivex.functions.BiFunction;

final class NativePrepare$$Lambda$80 implements BiFunction {
    private static final NativePrepare$$Lambda$80 instance;

    static {
        instance = new NativePrepare$$Lambda$80();
    }

    private NativePrepare$$Lambda$80() {
    }

    public static BiFunction lambdaFactory$() {
        return instance;
    }

    /**
     * Arguments arrive untyped, and the casts throw ClassCastException unless the first is a
     * String and the second an Integer.
     */
    @Override
    public Object apply(Object arg0, Object arg1) throws Exception {
        return NativePrepare._lambda$onTextCloseSubscription$475((String)arg0, (Integer)arg1);
    }
}
