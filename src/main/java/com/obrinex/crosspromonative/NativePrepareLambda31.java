/*
 * Wraps a call to NativePrepare._lambda$getMockPurchaseInformation$426 as an RxJava Function for
 * use in NativePrepare.getMockPurchaseInformation. The factory captures the NativePrepare, options
 * and extras. Each apply casts the item to JSONObject and forwards it with those values. It
 * differs from NativePrepareLambda30 only in the target method.
 */
package com.obrinex.crosspromonative;

import com.obrinex.crosspromonative.options.NativePurchaseExtras;
import com.obrinex.crosspromonative.options.NativePurchaseOptions;

import io.reactivex.functions.Function;

import org.json.JSONObject;

/**
 * Lambda: (JSONObject information) -> NativePrepare._lambda$getMockPurchaseInformation$426(prepare, options, extras, information)
 * Used in: NativePrepare.getMockPurchaseInformation
 */
final class NativePrepareLambda31 implements Function {

    //region Instance Members

    private final NativePrepare prepare;
    private final NativePurchaseOptions options;
    private final NativePurchaseExtras extras;

    //endregion

    //region Constructors

    private NativePrepareLambda31(NativePrepare prepare, NativePurchaseOptions options, NativePurchaseExtras extras) {
        this.prepare = prepare;
        this.options = options;
        this.extras = extras;
    }

    //endregion

    //region Public Methods

    public static Function lambdaFactory$(NativePrepare prepare, NativePurchaseOptions options, NativePurchaseExtras extras) {
        // Builds a new instance on each call, because the captured options and extras differ
        // between calls.
        return new NativePrepareLambda31(prepare, options, extras);
    }

    //endregion

    //region Implements Function

    @Override
    public Object apply(Object information) throws Exception {
        // A non-JSONObject item throws ClassCastException here, while null passes the cast
        // unchanged.
        return NativePrepare._lambda$getMockPurchaseInformation$426(prepare, options, extras, (JSONObject) information);
    }

    //endregion

}
