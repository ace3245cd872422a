package com.obrinex.crosspromonative;

import io.reactivex.functions.Consumer;

/**
 * Lambda: (String callbackId) -> NativePrepare._lambda$getUpdateProductsSubscribe$420(prepare, callbackId)
 * Used in: NativePrepare.getUpdateProductsSubscribe
 */
final class NativePrepareLambda29 implements Consumer {

    //region Instance Members

    private final NativePrepare prepare;

    //endregion

    //region Constructors

    private NativePrepareLambda29(NativePrepare prepare) {
        // The captured NativePrepare is passed unchanged to the handler on every emission.
        this.prepare = prepare;
    }

    //endregion

    //region Public Methods

    public static Consumer lambdaFactory$(NativePrepare prepare) {
        // One instance per call, bound to the given NativePrepare.
        return new NativePrepareLambda29(prepare);
    }

    //endregion

    //region Implements Consumer

    @Override
    public void accept(Object callbackId) throws Exception {
        // A null callbackId passes the cast; other types throw.
        NativePrepare._lambda$getUpdateProductsSubscribe$420(prepare, (String) callbackId);
    }

    //endregion

}
