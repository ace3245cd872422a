package com.obrinex.crosspromonative;

import io.reactivex.functions.Consumer;

/**
 * Lambda: (String response) -> NativePrepare._lambda$onSetPreferencesSubscription$390(response)
 * Used in: NativePrepare.onSetPreferencesSubscription
 */
final class NativePrepareLambda1 implements Consumer {

    //region Static Members

    private static final NativePrepareLambda1 instance = new NativePrepareLambda1();

    //endregion

    //region Constructors

    private NativePrepareLambda1() {

    }

    //endregion

    //region Public Methods

    public static Consumer lambdaFactory$() {
        // The single shared instance is returned because this callback captures no state, so every
        // subscription can reuse it.
        return instance;
    }

    //endregion

    //region Implements Consumer

    @Override
    public void accept(Object response) throws Exception {
        // The cast throws ClassCastException if the stream ever emits a non-String, which RxJava
        // routes to the error path.
        NativePrepare._lambda$onSetPreferencesSubscription$390((String) response);
    }

    //endregion

}
