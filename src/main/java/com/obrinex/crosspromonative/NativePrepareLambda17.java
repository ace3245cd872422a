package com.obrinex.crosspromonative;

import io.reactivex.functions.Consumer;

/**
 * Lambda: (String callbackId) -> NativePrepare._lambda$getDidFailToUpdateInAppsAndSubscriptionWithErrorSubscribe$408(prepare, callbackId)
 * Used in: NativePrepare.getDidFailToUpdateInAppsAndSubscriptionWithErrorSubscribe
 */
final class NativePrepareLambda17 implements Consumer {

    //region Instance Members

    private final NativePrepare prepare;

    //endregion

    //region Constructors

    private NativePrepareLambda17(NativePrepare prepare) {
        // The NativePrepare is captured so the static handler can act on this specific instance.
        this.prepare = prepare;
    }

    //endregion

    //region Public Methods

    public static Consumer lambdaFactory$(NativePrepare prepare) {
        // A new instance per call, because each one is bound to its own NativePrepare.
        return new NativePrepareLambda17(prepare);
    }

    //endregion

    //region Implements Consumer

    @Override
    public void accept(Object callbackId) throws Exception {
        // A null callbackId passes the cast and reaches the handler as null; other types throw.
        NativePrepare._lambda$getDidFailToUpdateInAppsAndSubscriptionWithErrorSubscribe$408(prepare, (String) callbackId);
    }

    //endregion

}
