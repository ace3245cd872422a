package com.obrinex.crosspromonative;

import android.webkit.WebView;

import io.reactivex.functions.Consumer;

/**
 * Lambda: (String response) -> NativePrepare._lambda$onCurrentPreferencesSubscription$431(view, response)
 * Used in: NativePrepare.onCurrentPreferencesSubscription
 */
final class NativePrepareLambda36 implements Consumer {

    //region Instance Members

    private final WebView view;

    //endregion

    //region Constructors

    private NativePrepareLambda36(WebView view) {
        // The WebView is held for as long as this consumer is subscribed.
        this.view = view;
    }

    //endregion

    //region Public Methods

    public static Consumer lambdaFactory$(WebView view) {
        // A new instance per call because each one is bound to a particular WebView.
        return new NativePrepareLambda36(view);
    }

    //endregion

    //region Implements Consumer

    @Override
    public void accept(Object response) throws Exception {
        // The response is cast to String and handed to the handler together with the captured
        // view.
        NativePrepare._lambda$onCurrentPreferencesSubscription$431(view, (String) response);
    }

    //endregion

}
