package com.obrinex.crosspromonative;

import android.webkit.WebView;

import io.reactivex.functions.Consumer;

/**
 * Lambda: (String response) -> NativePrepare._lambda$onPreferencesDidChangeSubscription$436(view, response)
 * Used in: NativePrepare.onPreferencesDidChangeSubscription
 */
final class NativePrepareLambda41 implements Consumer {

    //region Instance Members

    private final WebView view;

    //endregion

    //region Constructor

    private NativePrepareLambda41(WebView view) {
        // The WebView stays reachable while this consumer is subscribed.
        this.view = view;
    }

    //endregion

    //region Public Methods

    public static Consumer lambdaFactory$(WebView view) {
        // A new instance per call, bound to the given WebView.
        return new NativePrepareLambda41(view);
    }

    //endregion

    //region Implements Consumer

    @Override
    public void accept(Object response) throws Exception {
        // The response is cast to String and passed along with the captured view.
        NativePrepare._lambda$onPreferencesDidChangeSubscription$436(view, (String) response);
    }

    //endregion

}
