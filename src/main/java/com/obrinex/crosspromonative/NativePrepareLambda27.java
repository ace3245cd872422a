package com.obrinex.crosspromonative;

import io.reactivex.functions.Consumer;

/**
 * Lambda: (String callbackId) -> NativePrepare._lambda$getPurchaseDidCompleteSubscribe$418(prepare, callbackId)
 * Used in: NativePrepare.getPurchaseDidCompleteSubscribe
 */
final class NativePrepareLambda27 implements Consumer {

    //region Instance Members

    private final NativePrepare prepare;

    //endregion

    //region Constructors

    private NativePrepareLambda27(NativePrepare prepare) {
        // The captured NativePrepare stays reachable while this consumer is subscribed.
        this.prepare = prepare;
    }

    //endregion

    //region Public Methods

    public static Consumer lambdaFactory$(NativePrepare prepare) {
        // A new instance per call, since each one holds its own NativePrepare.
        return new NativePrepareLambda27(prepare);
    }

    //endregion

    //region Implements Consumer

    @Override
    public void accept(Object callbackId) throws Exception {
        // A non-String emission throws ClassCastException before the handler runs.
        NativePrepare._lambda$getPurchaseDidCompleteSubscribe$418(prepare, (String) callbackId);
    }

    //endregion

}
