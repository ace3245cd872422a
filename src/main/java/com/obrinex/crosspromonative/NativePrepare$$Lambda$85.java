/*
 * Stateless RxJava Function that maps each JSONObject through
 * NativePrepare._lambda$handleParams$480 and returns the result.
 */
package com.obrinex.crosspromonative;

import io.reactivex.functions.Function;

import org.json.JSONObject;

final class NativePrepare$$Lambda$85 implements Function {
    private static final NativePrepare$$Lambda$85 instance;

    static {
        instance = new NativePrepare$$Lambda$85();
    }

    private NativePrepare$$Lambda$85() {
    }

    /**
     * Returns the shared instance created at class load rather than a new object.
     */
    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object object) throws Exception {
    return NativePrepare._lambda$handleParams$480((JSONObject)object);
    }
}
