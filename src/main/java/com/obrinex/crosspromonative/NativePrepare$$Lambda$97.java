/*
 * RxJava Predicate bound to one String. Each Map is tested by calling
 * NativePrepare._lambda$null$399 with that string and the map, and the boolean it returns is the
 * answer.
 */
package com.obrinex.crosspromonative;

import io.reactivex.functions.Predicate;

final class NativePrepare$$Lambda$97 implements Predicate {
    private final String arg$1;

    private NativePrepare$$Lambda$97(String string) {
        this.arg$1 = string;
    }

    public static Predicate lambdaFactory$(String string) {
        return new NativePrepare$$Lambda$97(string);
    }

    @Override
    public boolean test(Object object) throws Exception {
        return NativePrepare._lambda$null$399(this.arg$1, (java.util.Map)object);
    }
}
