/*
 * Stateless RxJava Consumer that forwards each String item to
 * NativePrepare._lambda$onTextCloseSubscription$477, with one shared instance serving all callers.
 */
package com.obrinex.crosspromonative;

import io.reactivex.functions.Consumer;

final class NativePrepare$$Lambda$82 implements Consumer {
    private static final NativePrepare$$Lambda$82 instance;

    static {
        instance = new NativePrepare$$Lambda$82();
    }

    private NativePrepare$$Lambda$82() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    /**
     * Any exception from the target method propagates out of accept to the RxJava caller.
     */
    @Override
    public void accept(Object object) throws Exception {
        NativePrepare._lambda$onTextCloseSubscription$477((String)object);
    }
}
