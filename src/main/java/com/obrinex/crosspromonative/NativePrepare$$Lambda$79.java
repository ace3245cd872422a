/*
 * Stateless RxJava Function that maps each String through
 * NativePrepare._lambda$onTextCloseSubscription$474 and returns that method's result as the mapped
 * value.
 */
package com.obrinex.crosspromonative;

import io.reactivex.functions.Function;

final class NativePrepare$$Lambda$79 implements Function {
    private static final NativePrepare$$Lambda$79 instance;

    static {
        instance = new NativePrepare$$Lambda$79();
    }

    private NativePrepare$$Lambda$79() {
    }

    /**
     * Hands out the one shared instance created when the class loads.
     */
    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object object) throws Exception {
    return NativePrepare._lambda$onTextCloseSubscription$474((String)object);
    }
}
