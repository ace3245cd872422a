package com.obrinex.crosspromonative;

import io.reactivex.functions.Function;

import org.json.JSONObject;

/**
 * Lambda: (JSONObject object) -> NativePrepare._lambda$getMockPurchaseInformation$427(object)
 * Used in: NativePrepare.getMockPurchaseInformation
 */
final class NativePrepareLambda32 implements Function {

    //region Static Members

    private static final NativePrepareLambda32 instance = new NativePrepareLambda32();

    //endregion

    //region Constructors

    private NativePrepareLambda32() {

    }

    //endregion

    //region Public Methods

    public static Function lambdaFactory$() {
        // Stateless, so one shared instance is reused.
        return instance;
    }

    //endregion

    //region Implements Function

    @Override
    public Object apply(Object object) throws Exception {
        // A null JSONObject passes the cast unchanged; other types throw.
        return NativePrepare._lambda$getMockPurchaseInformation$427((JSONObject) object);
    }

    //endregion

}
