/*
 * RxJava Function capturing a NativePrepare instance and a JSONObject. Each incoming List is
 * mapped through NativePrepare._lambda$null$425 with both captured values, and the result is
 * returned.
 */
package com.obrinex.crosspromonative;

import io.reactivex.functions.Function;

import org.json.JSONObject;

final class NativePrepare$$Lambda$94 implements Function {
    private final NativePrepare arg$1;
    private final JSONObject arg$2;

    private NativePrepare$$Lambda$94(NativePrepare nativePrepare, JSONObject jSONObject) {
        this.arg$1 = nativePrepare;
        this.arg$2 = jSONObject;
    }

    /**
     * Each call creates a new function, so the NativePrepare and JSONObject bound here stay fixed
     * for that function's lifetime.
     */
    public static Function lambdaFactory$(NativePrepare nativePrepare, JSONObject jSONObject) {
        return new NativePrepare$$Lambda$94(nativePrepare, jSONObject);
    }

    @Override
    public Object apply(Object object) throws Exception {
        return NativePrepare._lambda$null$425(this.arg$1, this.arg$2, (java.util.List)object);
    }
}
