package com.obrinex.crosspromonative;

import android.content.Context;
import android.webkit.WebView;

import io.reactivex.functions.Consumer;

/**
 * Lambda: (Throwable throwable) -> NativePrepare._lambda$onCurrentPreferencesSubscription$433(prepare, view, context, throwable)
 * Used in: NativePrepare.onCurrentPreferencesSubscription
 */
final class NativePrepareLambda38 implements Consumer {

    //region Instance Members

    private final NativePrepare prepare;

    /**
     * The context and view are held for as long as this error consumer is subscribed.
     */
    private final Context context;

    private final WebView view;

    //endregion

    //region Constructor

    private NativePrepareLambda38(NativePrepare prepare, WebView view, Context context) {
        // The constructor takes the view before the context, while the fields are declared in the
        // other order; assignment is by name, so this is harmless.
        this.prepare = prepare;
        this.view = view;
        this.context = context;
    }

    //endregion

    //region Public Methods

    public static Consumer lambdaFactory$(NativePrepare prepare, WebView view, Context context) {
        // The factory argument order (prepare, view, context) matches the handler's parameter
        // order.
        return new NativePrepareLambda38(prepare, view, context);
    }

    //endregion

    //region Implements Consumer

    @Override
    public void accept(Object throwable) throws Exception {
        // This is an error consumer; the cast to Throwable always succeeds for RxJava error
        // signals.
        NativePrepare._lambda$onCurrentPreferencesSubscription$433(prepare, view, context, (Throwable) throwable);
    }

    //endregion

}
