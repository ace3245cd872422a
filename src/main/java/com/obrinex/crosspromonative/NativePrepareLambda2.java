package com.obrinex.crosspromonative;

import io.reactivex.functions.Function;

/**
 * Lambda: (String response) -> NativePrepare._lambda$onGetpreferencesSubscription$391(response)
 * Used in: NativePrepare.onGetpreferencesSubscription
 */
final class NativePrepareLambda2 implements Function {

    //region Static Members

    private static final NativePrepareLambda2 instance = new NativePrepareLambda2();

    //endregion

    //region Constructors

    private NativePrepareLambda2() {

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
    public Object apply(Object response) throws Exception {
        // The handler's result becomes the mapped element; a non-String input errors the stream.
        return NativePrepare._lambda$onGetpreferencesSubscription$391((String) response);
    }

    //endregion

}
