/*
 * RxJava Consumer holding two JSONObjects and a String. Each JSONObject it receives is forwarded
 * to NativePrepare._lambda$setJson$486 after the three captured values.
 */
package com.obrinex.crosspromonative;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

final class NativePrepare$$Lambda$88 implements Consumer {
    private final JSONObject arg$1;
    private final String arg$2;
    private final JSONObject arg$3;

    /**
     * The first and third parameters share a type, so swapping them here still compiles but
     * changes which object the target sees in each position.
     */
    private NativePrepare$$Lambda$88(JSONObject jSONObject, String string, JSONObject jSONObject2) {
        this.arg$1 = jSONObject;
        this.arg$2 = string;
        this.arg$3 = jSONObject2;
    }

    public static Consumer lambdaFactory$(JSONObject jSONObject, String string, JSONObject jSONObject2) {
        return new NativePrepare$$Lambda$88(jSONObject, string, jSONObject2);
    }

    @Override
    public void accept(Object object) throws Exception {
        NativePrepare._lambda$setJson$486(this.arg$1, this.arg$2, this.arg$3, (JSONObject)object);
    }
}
