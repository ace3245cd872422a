/*
 * RxJava Consumer of Throwable values that carries a NativePrepare instance, a WebView and a
 * Context, and forwards all four values to NativePrepare._lambda$onTextCloseSubscription$478.
 */
package com.obrinex.crosspromonative;

import android.content.Context;
import android.webkit.WebView;

import io.reactivex.functions.Consumer;

final class NativePrepare$$Lambda$83 implements Consumer {
    private final NativePrepare arg$1;
    private final WebView arg$2;
    private final Context arg$3;

    private NativePrepare$$Lambda$83(NativePrepare nativePrepare, WebView webView, Context context) {
        this.arg$1 = nativePrepare;
        this.arg$2 = webView;
        this.arg$3 = context;
    }

    /**
     * A fresh consumer per call keeps each WebView and Context pairing separate, and those objects
     * stay referenced for as long as the consumer does.
     */
    public static Consumer lambdaFactory$(NativePrepare nativePrepare, WebView webView, Context context) {
        return new NativePrepare$$Lambda$83(nativePrepare, webView, context);
    }

    @Override
    public void accept(Object object) throws Exception {
        NativePrepare._lambda$onTextCloseSubscription$478(this.arg$1, this.arg$2, this.arg$3, (Throwable)object);
    }
}
