package com.obrinex.crosspromonative;

import io.reactivex.functions.Consumer;

/**
 * Lambda: (Throwable throwable) -> NativePrepare._lambda$onGetpreferencesSubscription$394(throwable)
 * Used in: NativePrepare.onGetpreferencesSubscription
 */
final class NativePrepareLambda4 implements Consumer {

    //region Static Members

    private static final NativePrepareLambda4 instance = new NativePrepareLambda4();

    //endregion

    //region Constructor

    private NativePrepareLambda4() {

    }

    //endregion

    //region Public Methods

    public static Consumer lambdaFactory$() {
        // Stateless, so one shared error consumer is reused.
        return instance;
    }

    //endregion

    //region Implements Consumer

    @Override
    public void accept(Object throwable) throws Exception {
        // RxJava error signals are always Throwables, so this cast does not fail.
        NativePrepare._lambda$onGetpreferencesSubscription$394((Throwable) throwable);
    }

    //endregion

}
