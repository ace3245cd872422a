package com.obrinex.crosspromonative;

import io.reactivex.functions.Consumer;

/**
 * Lambda: (String response) -> NativePrepare._lambda$onCurrentPreferencesSubscription$432(response)
 * Used in: NativePrepare.onCurrentPreferencesSubscription
 */
final class NativePrepareLambda37 implements Consumer {

    //region Static Members

    private static final NativePrepareLambda37 instance = new NativePrepareLambda37();

    //endregion

    //region Constructor

    private NativePrepareLambda37() {

    }

    //endregion

    //region Public Methods

    public static Consumer lambdaFactory$() {
        // Stateless, so the single shared instance is reused.
        return instance;
    }

    //endregion

    //region Implements Consumer

    @Override
    public void accept(Object response) throws Exception {
        // A non-String emission throws ClassCastException before the handler runs.
        NativePrepare._lambda$onCurrentPreferencesSubscription$432((String) response);
    }

    //endregion

}
