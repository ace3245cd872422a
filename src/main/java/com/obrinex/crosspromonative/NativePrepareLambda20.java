package com.obrinex.crosspromonative;

import io.reactivex.functions.Function;

import java.util.Map;

/**
 * Lambda: (Map info) -> NativePrepare._lambda$getInAppRestoreDidComplereSubscribe$411(prepare, info)
 * Used in: NativePrepare.getInAppRestoreDidComplereSubscribe
 */
final class NativePrepareLambda20 implements Function {

    //region Instance Members

    private final NativePrepare prepare;

    //endregion

    //region Constructors

    private NativePrepareLambda20(NativePrepare prepare) {
        // The captured NativePrepare stays reachable as long as this function is held.
        this.prepare = prepare;
    }

    //endregion

    //region Public Methods

    public static Function lambdaFactory$(NativePrepare prepare) {
        // One instance per call, because it is bound to the given NativePrepare.
        return new NativePrepareLambda20(prepare);
    }

    //endregion

    //region Implements Function

    @Override
    public Object apply(Object info) throws Exception {
        // The returned value replaces the info Map downstream; any other input type fails the
        // cast.
        return NativePrepare._lambda$getInAppRestoreDidComplereSubscribe$411(prepare, (Map) info);
    }

    //endregion

}
