/*
 * Stateless RxJava Predicate that decides for each Map whether it passes, using the boolean
 * returned by NativePrepare._lambda$setJson$481.
 */
package com.obrinex.crosspromonative;

import io.reactivex.functions.Predicate;

final class NativePrepare$$Lambda$86 implements Predicate {
    private static final NativePrepare$$Lambda$86 instance;

    static {
        instance = new NativePrepare$$Lambda$86();
    }

    private NativePrepare$$Lambda$86() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    /**
     * An item that is not a Map fails the cast before the test runs.
     */
    @Override
    public boolean test(Object object) throws Exception {
    return NativePrepare._lambda$setJson$481((java.util.Map)object);
    }
}
