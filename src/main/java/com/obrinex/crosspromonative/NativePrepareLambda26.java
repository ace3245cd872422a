package com.obrinex.crosspromonative;

import io.reactivex.functions.Function;

import org.json.JSONObject;

/**
 * Lambda: (JSONObject information) -> NativePrepare._lambda$getPurchaseDidCompleteSubscribe$417(information)
 * Used in: NativePrepare.getPurchaseDidCompleteSubscribe
 */
final class NativePrepareLambda26 implements Function {

    //region Static Members

    private static final NativePrepareLambda26 instance = new NativePrepareLambda26();

    //endregion

    //region Constructors

    private NativePrepareLambda26() {

    }

    //endregion

    //region Public Methods

    public static Function lambdaFactory$() {
        // Stateless, so the single shared instance is reused.
        return instance;
    }

    //endregion

    //region Implements Function

    @Override
    public Object apply(Object information) throws Exception {
        // A null JSONObject passes the cast and reaches the handler as null.
        return NativePrepare._lambda$getPurchaseDidCompleteSubscribe$417((JSONObject) information);
    }

    //endregion

}
