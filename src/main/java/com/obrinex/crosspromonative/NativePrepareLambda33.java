package com.obrinex.crosspromonative;

import io.reactivex.functions.Consumer;

/**
 * Lambda: (String callbackId) -> NativePrepare._lambda$getMockPurchaseInformation$428(prepare, callbackId)
 * Used in: NativePrepare.getMockPurchaseInformation
 */
final class NativePrepareLambda33 implements Consumer {

    //region Instance Members

    private final NativePrepare prepare;

    //endregion

    //region Constructors

    private NativePrepareLambda33(NativePrepare prepare) {
        // The captured NativePrepare stays reachable while this consumer is held.
        this.prepare = prepare;
    }

    //endregion

    //region Public Methods

    public static Consumer lambdaFactory$(NativePrepare prepare) {
        // One instance per call, bound to the given NativePrepare.
        return new NativePrepareLambda33(prepare);
    }

    //endregion

    //region Implements Consumer

    @Override
    public void accept(Object callbackId) throws Exception {
        // A non-String emission throws ClassCastException before the handler runs.
        NativePrepare._lambda$getMockPurchaseInformation$428(prepare, (String) callbackId);
    }

    //endregion

}
