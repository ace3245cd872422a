package com.obrinex.crosspromonative;

import io.reactivex.functions.Consumer;

/**
 * Lambda: (String key) -> NativePrepare._lambda$getCurrentPreferencesSubscribe$406(prepare, key)
 * Used in: NativePrepare.getCurrentPreferencesSubscribe
 */
final class NativePrepareLambda15 implements Consumer {

    //region Instance Members

    private final NativePrepare prepare;

    //endregion

    //region Constructors

    private NativePrepareLambda15(NativePrepare prepare) {
        // The captured NativePrepare stays reachable for as long as this callback is held.
        this.prepare = prepare;
    }

    //endregion

    //region Public Methods

    public static Consumer lambdaFactory$(NativePrepare prepare) {
        // A new instance is made per call because the callback is bound to the given
        // NativePrepare.
        return new NativePrepareLambda15(prepare);
    }

    //endregion

    //region Implements Consumer

    @Override
    public void accept(Object key) throws Exception {
        // A null key passes the cast unchanged; any other type throws ClassCastException.
        NativePrepare._lambda$getCurrentPreferencesSubscribe$406(prepare, (String) key);
    }

    //endregion

}
