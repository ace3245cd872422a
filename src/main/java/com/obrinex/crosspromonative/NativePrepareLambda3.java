package com.obrinex.crosspromonative;

import io.reactivex.functions.Function;

import org.json.JSONArray;

/**
 * Lambda: (JSONArray data) -> NativePrepare._lambda$onGetpreferencesSubscription$393(data)
 * Used in: NativePrepare.onGetpreferencesSubscription
 */
final class NativePrepareLambda3 implements Function {

    //region Static Members

    private static final NativePrepareLambda3 instance = new NativePrepareLambda3();

    //endregion

    //region Constructors

    private NativePrepareLambda3() {

    }

    //endregion

    //region Public Methods

    public static Function lambdaFactory$() {
        // Stateless, so one shared instance is reused across subscriptions.
        return instance;
    }

    //endregion

    //region Implements Function

    @Override
    public Object apply(Object data) throws Exception {
        // A non-JSONArray emission fails the cast and errors the stream.
        return NativePrepare._lambda$onGetpreferencesSubscription$393((JSONArray) data);
    }

    //endregion

}
