package com.obrinex.crosspromonative;

import io.reactivex.functions.Function;

/**
 * Lambda: (String key) -> NativePrepare._lambda$onPreferencesDidChangeSubscription$434(key)
 * Used in: NativePrepare.onPreferencesDidChangeSubscription
 */
final class NativePrepareLambda39 implements Function {

    //region Static Members

    private static final NativePrepareLambda39 instance = new NativePrepareLambda39();

    //endregion

    //region Constructors

    private NativePrepareLambda39() {

    }

    //endregion

    //region Public Methods

    public static Function lambdaFactory$() {
        // Stateless, so one shared instance serves every subscription.
        return instance;
    }

    //endregion

    //region Implements Function

    @Override
    public Object apply(Object key) throws Exception {
        // The handler's result becomes the mapped element; a non-String input errors the stream.
        return NativePrepare._lambda$onPreferencesDidChangeSubscription$434((String) key);
    }

    //endregion

}
