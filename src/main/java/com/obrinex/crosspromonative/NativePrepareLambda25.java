package com.obrinex.crosspromonative;

import io.reactivex.functions.Function;

import java.util.Map;

/**
 * Lambda: (Map error) -> NativePrepare._lambda$getPurchaseDidCompleteSubscribe$416(prepare, error)
 * Used in: NativePrepare.getPurchaseDidCompleteSubscribe
 */
final class NativePrepareLambda25 implements Function {

    //region Instance Members

    private final NativePrepare prepare;

    //endregion

    //region Constructors

    private NativePrepareLambda25(NativePrepare prepare) {
        // The captured NativePrepare is passed unchanged to the handler on every emission.
        this.prepare = prepare;
    }

    //endregion

    //region Public Methods

    public static Function lambdaFactory$(NativePrepare prepare) {
        // One instance per call, bound to the given NativePrepare.
        return new NativePrepareLambda25(prepare);
    }

    //endregion

    //region Implements Function

    @Override
    public Object apply(Object error) throws Exception {
        // The mapped result replaces the error Map downstream; any other type fails the cast.
        return NativePrepare._lambda$getPurchaseDidCompleteSubscribe$416(prepare, (Map) error);
    }

    //endregion

}
