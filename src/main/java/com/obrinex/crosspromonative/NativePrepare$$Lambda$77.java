/*
 * Stateless RxJava Consumer that forwards each String item to
 * NativePrepare._lambda$onLanguageSubscription$472.
 */
package com.obrinex.crosspromonative;

import io.reactivex.functions.Consumer;

final class NativePrepare$$Lambda$77 implements Consumer {
    private static final NativePrepare$$Lambda$77 instance;

    static {
        instance = new NativePrepare$$Lambda$77();
    }

    private NativePrepare$$Lambda$77() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    /**
     * An item that is not a String fails the cast with ClassCastException before the target method
     * runs.
     */
    @Override
    public void accept(Object object) throws Exception {
        NativePrepare._lambda$onLanguageSubscription$472((String)object);
    }
}
