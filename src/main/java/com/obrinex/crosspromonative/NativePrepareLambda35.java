package com.obrinex.crosspromonative;

import io.reactivex.functions.BiFunction;

/**
 * Lambda: (String key, Integer value) -> NativePrepare._lambda$onCurrentPreferencesSubscription$430(key, value)
 * Used in: NativePrepare.onCurrentPreferencesSubscription
 */
final class NativePrepareLambda35 implements BiFunction {

    //region Static Members

    private static final NativePrepareLambda35 instance = new NativePrepareLambda35();

    //endregion

    //region Constructors

    private NativePrepareLambda35() {

    }

    //endregion

    //region Public Methods

    public static BiFunction lambdaFactory$() {
        // Stateless, so one shared instance is reused for every combination.
        return instance;
    }

    //endregion

    //region Implements BiFunction

    @Override
    public Object apply(Object key, Object value) throws Exception {
        // The key must be a String and the value an Integer; a null Integer passes the cast but
        // may fail if the handler unboxes it.
        return NativePrepare._lambda$onCurrentPreferencesSubscription$430((String) key, (Integer) value);
    }

    //endregion

}
