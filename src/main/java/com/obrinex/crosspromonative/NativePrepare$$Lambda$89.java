/*
 * RxJava Function that pairs a captured JSONObject with each incoming JSONObject and returns
 * whatever NativePrepare._lambda$setJson$487 produces from the two.
 */
package com.obrinex.crosspromonative;

import io.reactivex.functions.Function;

import org.json.JSONObject;

final class NativePrepare$$Lambda$89 implements Function {
    private final JSONObject arg$1;

    private NativePrepare$$Lambda$89(JSONObject jSONObject) {
        this.arg$1 = jSONObject;
    }

    public static Function lambdaFactory$(JSONObject jSONObject) {
        return new NativePrepare$$Lambda$89(jSONObject);
    }

    /**
     * The captured object is always passed first and the incoming item second.
     */
    @Override
    public Object apply(Object object) throws Exception {
    return NativePrepare._lambda$setJson$487(this.arg$1, (JSONObject)object);
    }
}
