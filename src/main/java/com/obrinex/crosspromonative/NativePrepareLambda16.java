package com.obrinex.crosspromonative;

import io.reactivex.functions.Function;

import java.util.Map;

/**
 * Lambda: (Map error) -> NativePrepare._lambda$getDidFailToUpdateInAppsAndSubscriptionWithErrorSubscribe$407(prepare, error)
 * Used in: NativePrepare.getDidFailToUpdateInAppsAndSubscriptionWithErrorSubscribe
 */
final class NativePrepareLambda16 implements Function {

    //region Instance Members

    private final NativePrepare prepare;

    //endregion

    //region Constructors

    private NativePrepareLambda16(NativePrepare prepare) {
        // The held NativePrepare lives as long as the stream that uses this function.
        this.prepare = prepare;
    }

    //endregion

    //region Public Methods

    public static Function lambdaFactory$(NativePrepare prepare) {
        // One instance per call, bound to the given NativePrepare.
        return new NativePrepareLambda16(prepare);
    }

    //endregion

    //region Implements Function

    @Override
    public Object apply(Object error) throws Exception {
        // The handler's return value becomes the next stream element; a non-Map input errors the
        // stream at the cast.
        return NativePrepare._lambda$getDidFailToUpdateInAppsAndSubscriptionWithErrorSubscribe$407(prepare, (Map) error);
    }

    //endregion

}
