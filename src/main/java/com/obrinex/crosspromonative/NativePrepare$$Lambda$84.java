/*
 * RxJava Consumer capturing a String and a Map. Each JSONObject it receives is passed after them
 * to NativePrepare._lambda$handleParams$479.
 */
package com.obrinex.crosspromonative;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

final class NativePrepare$$Lambda$84 implements Consumer {
    private final String arg$1;
    /**
     * Stored as a raw Map, so no element types are checked when it is captured or forwarded.
     */
    private final java.util.Map arg$2;

    private NativePrepare$$Lambda$84(String string, java.util.Map map) {
        this.arg$1 = string;
        this.arg$2 = map;
    }

    public static Consumer lambdaFactory$(String string, java.util.Map map) {
        return new NativePrepare$$Lambda$84(string, map);
    }

    @Override
    public void accept(Object object) throws Exception {
        NativePrepare._lambda$handleParams$479(this.arg$1, this.arg$2, (JSONObject)object);
    }
}
