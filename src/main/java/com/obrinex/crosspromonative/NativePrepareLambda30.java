/*
 * Wraps a call to NativePrepare._lambda$getMockPurchaseInformation$423 as an RxJava Function so it
 * can run inside NativePrepare.getMockPurchaseInformation. The factory captures the NativePrepare,
 * options and extras once. Each apply call then casts the emitted item to JSONObject and passes it
 * on together with those three values.
 */
package com.obrinex.crosspromonative;

import com.obrinex.crosspromonative.options.NativePurchaseExtras;
import com.obrinex.crosspromonative.options.NativePurchaseOptions;

import io.reactivex.functions.Function;

import org.json.JSONObject;

/**
 * Lambda: (JSONObject information) -> NativePrepare._lambda$getMockPurchaseInformation$423(prepare, options, extras, information)
 * Used in: NativePrepare.getMockPurchaseInformation
 */
final class NativePrepareLambda30 implements Function {

    //region Instance Members

    private final NativePrepare prepare;
    private final NativePurchaseExtras extras;
    private final NativePurchaseOptions options;

    //endregion

    //region Constructors

    private NativePrepareLambda30(NativePrepare prepare, NativePurchaseOptions options, NativePurchaseExtras extras) {
        this.prepare = prepare;
        this.options = options;
        this.extras = extras;
    }

    //endregion

    //region Public Methods

    public static Function lambdaFactory$(NativePrepare prepare, NativePurchaseOptions options, NativePurchaseExtras extras) {
        // Builds a new instance on each call, because the captured values change from one call to
        // the next.
        return new NativePrepareLambda30(prepare, options, extras);
    }

    //endregion

    //region Implements Function

    @Override
    public Object apply(Object information) throws Exception {
        // A non-JSONObject item throws ClassCastException here, while null passes the cast
        // unchanged.
        return NativePrepare._lambda$getMockPurchaseInformation$423(prepare, options, extras, (JSONObject) information);
    }

    //endregion

}
