package com.obrinex.crosspromonative;

import io.reactivex.functions.Consumer;

/**
 * Lambda: (String type) -> NativePrepare._lambda$onRestorePurchasesSubscribshion$404(type)
 * Used in: NativePrepare.onRestorePurchasesSubscribshion
 */
final class NativePrepareLambda13 implements Consumer {

    //region Static Members

    private static final NativePrepareLambda13 instance = new NativePrepareLambda13();

    //endregion

    //region Constructors

    private NativePrepareLambda13() {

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
    public void accept(Object type) throws Exception {
        // The cast to String fails on any other emission type, and the error goes to the stream.
        NativePrepare._lambda$onRestorePurchasesSubscribshion$404((String) type);
    }

    //endregion

}
