package com.obrinex.crosspromonative;

import io.reactivex.functions.Function;

import java.util.Map;

/**
 * Lambda: (Map information) -> NativePrepare._lambda$getPurchaseDidCompleteSubscribe$415(prepare, information)
 * Used in: NativePrepare.getPurchaseDidCompleteSubscribe
 */
final class NativePrepareLambda24 implements Function {

    //region Instance Members

    private final NativePrepare prepare;

    //endregion

    //region Constructors

    private NativePrepareLambda24(NativePrepare prepare) {
        // The held NativePrepare lives as long as the stream keeps this function.
        this.prepare = prepare;
    }

    //endregion

    //region Public Methods

    public static Function lambdaFactory$(NativePrepare prepare) {
        // A new instance per call because the function is bound to the given NativePrepare.
        return new NativePrepareLambda24(prepare);
    }

    //endregion

    //region Implements Function

    @Override
    public Object apply(Object information) throws Exception {
        // The handler's result becomes the next element; a non-Map input errors the stream.
        return NativePrepare._lambda$getPurchaseDidCompleteSubscribe$415(prepare, (Map) information);
    }

    //endregion

}
