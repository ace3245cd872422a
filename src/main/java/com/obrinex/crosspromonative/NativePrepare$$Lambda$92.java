/*
 * RxJava Consumer capturing a JSONObject and a Map. For every JSONObject received, it calls
 * NativePrepare._lambda$null$484 with the captured object, the map and the item, in that order.
 */
package com.obrinex.crosspromonative;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

final class NativePrepare$$Lambda$92 implements Consumer {
    private final JSONObject arg$1;
    private final java.util.Map arg$2;

    private NativePrepare$$Lambda$92(JSONObject jSONObject, java.util.Map map) {
        this.arg$1 = jSONObject;
        this.arg$2 = map;
    }

    public static Consumer lambdaFactory$(JSONObject jSONObject, java.util.Map map) {
        return new NativePrepare$$Lambda$92(jSONObject, map);
    }

    @Override
    public void accept(Object object) throws Exception {
        // Both the captured value and the item are JSONObjects, so this order decides which one
        // the target treats as which.
        NativePrepare._lambda$null$484(this.arg$1, this.arg$2, (JSONObject)object);
    }
}
