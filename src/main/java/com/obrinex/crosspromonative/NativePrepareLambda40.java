package com.obrinex.crosspromonative;

import io.reactivex.functions.BiFunction;

/**
 * Lambda: (String key, Integer value) -> NativePrepare._lambda$onPreferencesDidChangeSubscription$435(key, value)
 * Used in: NativePrepare.onPreferencesDidChangeSubscription
 */
final class NativePrepareLambda40 implements BiFunction {

    //region Static Members

    private static final NativePrepareLambda40 instance = new NativePrepareLambda40();

    //endregion

    //region Constructors

    private NativePrepareLambda40() {

    }

    //endregion

    //region Public Methods

    public static BiFunction lambdaFactory$() {
        // Stateless, so one shared instance is reused.
        return instance;
    }

    //endregion

    //region Implements BiFunction

    @Override
    public Object apply(Object key, Object value) throws Exception {
        // The value must be an Integer; a null passes the cast but may fail if the handler unboxes
        // it.
        return NativePrepare._lambda$onPreferencesDidChangeSubscription$435((String) key, (Integer) value);
    }

    //endregion

}
