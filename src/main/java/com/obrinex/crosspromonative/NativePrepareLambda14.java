package com.obrinex.crosspromonative;

import io.reactivex.functions.Consumer;

/**
 * Lambda: (String key) -> NativePrepare._lambda$getPreferenceChangeSubscribe$405(prepare, key)
 * Used in: NativePrepare.getPreferenceChangeSubscribe
 */
final class NativePrepareLambda14 implements Consumer {

    //region Instance Members

    private final NativePrepare prepare;

    //endregion

    //region Constructors

    private NativePrepareLambda14(NativePrepare prepare) {
        // The captured NativePrepare is kept for the subscription's lifetime, so it stays
        // reachable until the subscription ends.
        this.prepare = prepare;
    }

    //endregion

    //region Public Methods

    public static Consumer lambdaFactory$(NativePrepare prepare) {
        // One instance per call, because each one is bound to a specific NativePrepare.
        return new NativePrepareLambda14(prepare);
    }

    //endregion

    //region Implements Consumer

    @Override
    public void accept(Object key) throws Exception {
        // The key is cast to String; a null key passes the cast and reaches the handler as null.
        NativePrepare._lambda$getPreferenceChangeSubscribe$405(prepare, (String) key);
    }

    //endregion

}
