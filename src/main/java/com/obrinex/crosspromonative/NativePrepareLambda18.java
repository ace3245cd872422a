package com.obrinex.crosspromonative;

import io.reactivex.functions.Function;

import java.util.Map;

/**
 * Lambda: (Map error) -> NativePrepare._lambda$getRestoreDidFailWithErrorSubscribe$409(prepare, error)
 * Used in: NativePrepare.getRestoreDidFailWithErrorSubscribe
 */
final class NativePrepareLambda18 implements Function {

    //region Instance Members

    private final NativePrepare prepare;

    //endregion

    //region Constructors

    private NativePrepareLambda18(NativePrepare prepare) {
        // The captured NativePrepare stays reachable while the stream holds this function.
        this.prepare = prepare;
    }

    //endregion

    //region Public Methods

    public static Function lambdaFactory$(NativePrepare prepare) {
        // One instance per call, since each is bound to a specific NativePrepare.
        return new NativePrepareLambda18(prepare);
    }

    //endregion

    //region Implements Function

    @Override
    public Object apply(Object error) throws Exception {
        // The mapped result replaces the error Map downstream; a non-Map input fails the cast.
        return NativePrepare._lambda$getRestoreDidFailWithErrorSubscribe$409(prepare, (Map) error);
    }

    //endregion

}
