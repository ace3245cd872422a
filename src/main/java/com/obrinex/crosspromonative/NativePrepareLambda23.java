package com.obrinex.crosspromonative;

import io.reactivex.functions.Consumer;

/**
 * Lambda: (String callbackId) -> NativePrepare._lambda$getInAppRestoreDidComplereSubscribe$414(prepare, callbackId)
 * Used in: NativePrepare.getInAppRestoreDidComplereSubscribe
 */
final class NativePrepareLambda23 implements Consumer {

    //region Instance Members

    private final NativePrepare prepare;

    //endregion

    //region Constructors

    private NativePrepareLambda23(NativePrepare prepare) {
        // The captured NativePrepare stays reachable for the subscription's lifetime.
        this.prepare = prepare;
    }

    //endregion

    //region Public Methods

    public static Consumer lambdaFactory$(NativePrepare prepare) {
        // One instance per call, since each is bound to a specific NativePrepare.
        return new NativePrepareLambda23(prepare);
    }

    //endregion

    //region Implements Consumer

    @Override
    public void accept(Object callbackId) throws Exception {
        // A non-String emission fails the cast here, before the handler runs.
        NativePrepare._lambda$getInAppRestoreDidComplereSubscribe$414(prepare, (String) callbackId);
    }

    //endregion

}
