/*
 * RxJava Consumer bound to a NativePrepare instance, a WebView and a Context. Each Throwable it
 * receives is handed, together with those three, to
 * NativePrepare._lambda$onLanguageSubscription$473.
 */
package com.obrinex.crosspromonative;

import android.content.Context;
import android.webkit.WebView;

import io.reactivex.functions.Consumer;

final class NativePrepare$$Lambda$78 implements Consumer {
    private final NativePrepare arg$1;
    private final WebView arg$2;
    private final Context arg$3;

    /**
     * Capture order matters because accept passes arg$1, arg$2 and arg$3 in exactly this order
     * ahead of the Throwable, so reordering here must be matched there.
     */
    private NativePrepare$$Lambda$78(NativePrepare nativePrepare, WebView webView, Context context) {
        this.arg$1 = nativePrepare;
        this.arg$2 = webView;
        this.arg$3 = context;
    }

    public static Consumer lambdaFactory$(NativePrepare nativePrepare, WebView webView, Context context) {
        return new NativePrepare$$Lambda$78(nativePrepare, webView, context);
    }

    @Override
    public void accept(Object object) throws Exception {
        NativePrepare._lambda$onLanguageSubscription$473(this.arg$1, this.arg$2, this.arg$3, (Throwable)object);
    }
}
