package com.obrinex.crosspromonative;

import io.reactivex.functions.Function;

import java.util.Map;

/**
 * Lambda: (Map info) -> NativePrepare._lambda$getInAppRestoreDidComplereSubscribe$412(prepare, info)
 * Used in: NativePrepare.getInAppRestoreDidComplereSubscribe
 */
final class NativePrepareLambda21 implements Function {

    //region Instance Members

    private final NativePrepare prepare;

    //endregion

    //region Constructors

    private NativePrepareLambda21(NativePrepare prepare) {
        // The captured NativePrepare is passed unchanged to the handler on every emission.
        this.prepare = prepare;
    }

    //endregion

    //region Public Methods

    public static Function lambdaFactory$(NativePrepare prepare) {
        // A new instance per call, bound to the given NativePrepare.
        return new NativePrepareLambda21(prepare);
    }

    //endregion

    //region Implements Function

    @Override
    public Object apply(Object info) throws Exception {
        // Same cast rule as the other Map mappers: a non-Map input throws and errors the stream.
        return NativePrepare._lambda$getInAppRestoreDidComplereSubscribe$412(prepare, (Map) info);
    }

    //endregion

}
