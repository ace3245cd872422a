/*
 * RxJava Function bound to one JSONObject that maps each incoming Map through
 * NativePrepare._lambda$setJson$485 together with that object.
 */
package com.obrinex.crosspromonative;

import io.reactivex.functions.Function;

import org.json.JSONObject;

final class NativePrepare$$Lambda$87 implements Function {
    /**
     * Fixed at construction and passed as the first argument on every apply.
     */
    private final JSONObject arg$1;

    private NativePrepare$$Lambda$87(JSONObject jSONObject) {
        this.arg$1 = jSONObject;
    }

    public static Function lambdaFactory$(JSONObject jSONObject) {
        return new NativePrepare$$Lambda$87(jSONObject);
    }

    @Override
    public Object apply(Object object) throws Exception {
    return NativePrepare._lambda$setJson$485(this.arg$1, (java.util.Map)object);
    }
}
