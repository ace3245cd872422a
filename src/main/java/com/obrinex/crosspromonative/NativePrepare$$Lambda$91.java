/*
 * RxJava Consumer bound to one Map that forwards that map and each incoming JSONObject to
 * NativePrepare._lambda$null$483.
 */
package com.obrinex.crosspromonative;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

final class NativePrepare$$Lambda$91 implements Consumer {
    private final java.util.Map arg$1;

    private NativePrepare$$Lambda$91(java.util.Map map) {
        this.arg$1 = map;
    }

    public static Consumer lambdaFactory$(java.util.Map map) {
        return new NativePrepare$$Lambda$91(map);
    }

    /**
     * An item that is not a JSONObject throws ClassCastException here before the target runs.
     */
    @Override
    public void accept(Object object) throws Exception {
        NativePrepare._lambda$null$483(this.arg$1, (JSONObject)object);
    }
}
