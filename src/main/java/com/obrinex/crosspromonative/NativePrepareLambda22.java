package com.obrinex.crosspromonative;

import io.reactivex.functions.Function;

import org.json.JSONObject;

/**
 * Lambda: (JSONObject object) -> NativePrepare._lambda$getInAppRestoreDidComplereSubscribe$413(object)
 * Used in: NativePrepare.getInAppRestoreDidComplereSubscribe
 */
final class NativePrepareLambda22 implements Function {

    //region Static Members

    private static final NativePrepareLambda22 instance = new NativePrepareLambda22();

    //endregion

    //region Constructors

    private NativePrepareLambda22() {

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
    public Object apply(Object object) throws Exception {
        // A null JSONObject passes the cast; any other type throws ClassCastException.
        return NativePrepare._lambda$getInAppRestoreDidComplereSubscribe$413((JSONObject) object);
    }

    //endregion

}
