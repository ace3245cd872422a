/*
 * RxJava Function holding a JSONArray that maps each Integer through
 * NativePrepare._lambda$null$392 together with that array.
 */
package com.obrinex.crosspromonative;

import io.reactivex.functions.Function;

import org.json.JSONArray;

final class NativePrepare$$Lambda$98 implements Function {
    private final JSONArray arg$1;

    private NativePrepare$$Lambda$98(JSONArray jSONArray) {
        this.arg$1 = jSONArray;
    }

    public static Function lambdaFactory$(JSONArray jSONArray) {
        return new NativePrepare$$Lambda$98(jSONArray);
    }

    /**
     * The captured array is passed first and the incoming Integer second on every apply.
     */
    @Override
    public Object apply(Object object) throws Exception {
        return NativePrepare._lambda$null$392(this.arg$1, (Integer)object);
    }
}
