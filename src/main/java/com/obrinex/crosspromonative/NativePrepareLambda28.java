package com.obrinex.crosspromonative;

import io.reactivex.functions.Function;

import org.json.JSONObject;

/**
 * Lambda: (JSONObject object) -> NativePrepare._lambda$getUpdateProductsSubscribe$419(object)
 * Used in: NativePrepare.getUpdateProductsSubscribe
 */
final class NativePrepareLambda28 implements Function {

    //region Static Members

    private static final NativePrepareLambda28 instance = new NativePrepareLambda28();

    //endregion

    //region Constructors

    private NativePrepareLambda28() {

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
    public Object apply(Object object) throws Exception {
        // The handler's result becomes the mapped element; a non-JSONObject input errors the
        // stream.
        return NativePrepare._lambda$getUpdateProductsSubscribe$419((JSONObject) object);
    }

    //endregion

}
