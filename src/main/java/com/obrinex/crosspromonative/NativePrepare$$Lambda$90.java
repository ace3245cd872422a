/*
 * RxJava Consumer holding a raw Map and handing it, with each JSONObject it receives, to
 * NativePrepare._lambda$null$482.
 */
package com.obrinex.crosspromonative;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

final class NativePrepare$$Lambda$90 implements Consumer {
    private final java.util.Map arg$1;

    private NativePrepare$$Lambda$90(java.util.Map map) {
        this.arg$1 = map;
    }

    /**
     * Builds a separate consumer per call, bound to the given map.
     */
    public static Consumer lambdaFactory$(java.util.Map map) {
        return new NativePrepare$$Lambda$90(map);
    }

    @Override
    public void accept(Object object) throws Exception {
        NativePrepare._lambda$null$482(this.arg$1, (JSONObject)object);
    }
}
