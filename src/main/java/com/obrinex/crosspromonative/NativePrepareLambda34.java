package com.obrinex.crosspromonative;

import io.reactivex.functions.Function;

/**
 * Lambda: (String key) -> NativePrepare._lambda$onCurrentPreferencesSubscription$429(key)
 * Used in: NativePrepare.onCurrentPreferencesSubscription
 */
final class NativePrepareLambda34 implements Function {

    //region Static Members

    private static final NativePrepareLambda34 instance = new NativePrepareLambda34();

    //endregion

    //region Constructors

    private NativePrepareLambda34() {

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
        // The handler's result becomes the mapped element; a non-String input fails the cast.
        return NativePrepare._lambda$onCurrentPreferencesSubscription$429((String) key);
    }

    //endregion

}
