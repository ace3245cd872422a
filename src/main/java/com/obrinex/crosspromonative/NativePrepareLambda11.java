package com.obrinex.crosspromonative;

import android.util.Pair;

import io.reactivex.functions.Consumer;

/**
 * Lambda: (Pair packed) -> NativePrepare._lambda$onMockPurchaseSubscription$402(packed)
 * Used in: NativePrepare.onMockPurchaseSubscription
 */
final class NativePrepareLambda11 implements Consumer {

    //region Static Members

    private static final NativePrepareLambda11 instance = new NativePrepareLambda11();

    //endregion

    //region Constructors

    private NativePrepareLambda11() {

    }

    //endregion

    //region Public Methods

    public static Consumer lambdaFactory$() {
        // Stateless, so one shared instance serves every subscription.
        return instance;
    }

    //endregion

    //region Implements Consumer

    @Override
    public void accept(Object packed) throws Exception {
        // The cast accepts a raw Pair with no check on its component types; mismatches surface
        // only inside the handler.
        NativePrepare._lambda$onMockPurchaseSubscription$402((Pair) packed);
    }

    //endregion

}
