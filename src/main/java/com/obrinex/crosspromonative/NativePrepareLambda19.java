package com.obrinex.crosspromonative;

import io.reactivex.functions.Consumer;

/**
 * Lambda: (String callbackId) -> NativePrepare._lambda$getRestoreDidFailWithErrorSubscribe$410(prepare, callbackId)
 * Used in: NativePrepare.getRestoreDidFailWithErrorSubscribe
 */
final class NativePrepareLambda19 implements Consumer {

    //region Instance Members

    private final NativePrepare prepare;

    //endregion

    //region Constructors

    private NativePrepareLambda19(NativePrepare prepare) {
        // The captured NativePrepare is passed unchanged to the handler on every emission.
        this.prepare = prepare;
    }

    //endregion

    //region Public Methods

    public static Consumer lambdaFactory$(NativePrepare prepare) {
        // A fresh instance per call because the callback holds a NativePrepare.
        return new NativePrepareLambda19(prepare);
    }

    //endregion

    //region Implements Consumer

    @Override
    public void accept(Object callbackId) throws Exception {
        // A non-String emission throws ClassCastException before the handler runs.
        NativePrepare._lambda$getRestoreDidFailWithErrorSubscribe$410(prepare, (String) callbackId);
    }

    //endregion

}
